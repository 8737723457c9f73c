// Stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory implements Container {
    public final Player player;
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    public int selected;

    public Inventory(Player player) { this.player = player; }

    /**
     * Puts the whole stack in the first empty slot of 0 to 35 without merging into matching
     * stacks, unlike Minecraft.
     */
    public boolean add(ItemStack stack) {
        int free = items.subList(0, 36).indexOf(ItemStack.EMPTY);
        if (free < 0) return false;
        items.set(free, stack);
        return true;
    }
    @Override public int getContainerSize() { return items.size(); }
    @Override public boolean isEmpty() { return items.stream().allMatch(ItemStack::isEmpty); }
    @Override public ItemStack getItem(int slot) { return items.get(slot); }
    @Override public ItemStack removeItem(int slot, int amount) { return items.get(slot).isEmpty() ? ItemStack.EMPTY : items.get(slot).split(amount); }
    @Override public ItemStack removeItemNoUpdate(int slot) { ItemStack s = items.get(slot); items.set(slot, ItemStack.EMPTY); return s; }
    @Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    @Override public void setChanged() {}
    /**
     * Always true, without Minecraft's distance check.
     */
    @Override public boolean stillValid(Player p) { return true; }
    @Override public void clearContent() { Collections.fill(items, ItemStack.EMPTY); }
}
