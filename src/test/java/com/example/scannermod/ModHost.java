package com.example.scannermod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.capabilities.Capabilities;
import standin.Host;

/** Boots the mod from its build folder through the stand-in host, as the game loads it. */
abstract class ModHost {
    static Host host;

    static void boot(Consumer<Host> content) throws Exception {
        host = Host.create();
        content.accept(host);
        host.load(Path.of("target/classes"));
    }

    /** A scanner with these module keys and this much energy, put in a slot. */
    static ItemStack give(int slot, int energy, String... modules) {
        ItemStack stack = new ItemStack(ModItems.SCANNER.get());
        CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> { for (String m : modules) t.putBoolean(m, true); });
        stack.getCapability(Capabilities.EnergyStorage.ITEM).receiveEnergy(energy, false);
        host.give(slot, stack);
        return stack;
    }

    static ItemStack held() { return host.serverPlayer.getItemInHand(InteractionHand.MAIN_HAND); }
    static CompoundTag tag(ItemStack stack) { return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag(); }
    static BlockPos pos(int x, int y, int z) { return new BlockPos(x, y, z); }
    static String overlayKey() { return ((MutableComponent) host.minecraft.gui.overlayMessage()).getKey(); }

    /** Shift+right-click, once the scanner's cooldown is over. */
    static void openScreen(InteractionHand hand) {
        waitOutCooldown();
        host.setShiftKeyDown(true);
        host.useItem(hand);
        host.setShiftKeyDown(false);
    }

    /** Clicks the picker row drawn with this label, where a player would. */
    static void clickRow(String label) {
        var row = host.renderFrame().gui().stream().filter(d -> label.equals(d.text())).findFirst().orElseThrow();
        assertTrue(host.minecraft.screen.mouseClicked(row.x() + 1, row.y() + 1, 0));
    }

    static void waitOutCooldown() { for (int i = 0; i < 40; i++) host.tick(); }

    static void useAfterCooldown() {
        waitOutCooldown();
        host.useItem(InteractionHand.MAIN_HAND);
    }
}
