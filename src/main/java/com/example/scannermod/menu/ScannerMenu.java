/*
 * Backs the scanner's configuration menu. Its nine module slots map straight onto keys in the
 * custom data of the held scanner stack, so inserting or removing a module rewrites that data
 * rather than storing an item. Menu button ids do two jobs: kinds 0 to 3 flip one bit in an ore,
 * cable, fluid or mob filter mask, while kinds 4 and 5 run a biome or structure locate on the
 * server and store the hit in the stack. Structure ids are computed on the server, sent in the
 * opening data and kept per menu, so both sides index the same list. Biome ids are recomputed on
 * each side from registry access. ScannerScreen uses the static tag, filter and id helpers so that
 * it reads the data the same way.
 */
package com.example.scannermod.menu;

import com.example.scannermod.ModItems;
import com.example.scannermod.ModMenuTypes;
import com.example.scannermod.config.ScannerConfig;
import com.example.scannermod.item.BatteryModuleItem;
import com.example.scannermod.item.ScannerItem;
import com.example.scannermod.item.ScannerUpgradeItem;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * The scanner's module slots (0-8) over the player inventory (9-35) and hotbar (36-44). The module
 * slots hold no items of their own: they read and write the keys of the scanner stack.
 */
public class ScannerMenu extends AbstractContainerMenu {

    /** Button ids are kind * 100000 + entry index. */
    public static final int ORE_BUTTONS = 0;
    /**
     * Each kind has room for 100000 entries. Kinds 0 to 3 follow the order of FILTER_KEYS, and
     * clickMenuButton treats 4 and 5 as locates; for example, id 100005 means cableFilter, entry
     * 5.
     */
    public static final int CABLE_BUTTONS = 100000;
    public static final int FLUID_BUTTONS = 200000;
    public static final int MOB_BUTTONS = 300000;
    public static final int BIOME_BUTTONS = 400000;
    public static final int STRUCTURE_BUTTONS = 500000;

    /**
     * Indexed by button kind 0 to 3, so this order must match the button constants above.
     */
    private static final String[] FILTER_KEYS = {"oreFilter", "cableFilter", "fluidFilter", "mobFilter"};
    /**
     * Indexed by slot number. Slots 0 to 6 are boolean module flags, slot 7 holds an upgrade tier
     * and slot 8 a battery tier.
     */
    private static final String[] KEYS = {"scanModule", "biomeModule", "structureModule", "cableModule",
            "fluidModule", "mobModule", "creativeEnergyModule", "upgrade0", "battery0"};
    /** What each module slot takes, in slot order. */
    private static final List<Supplier<? extends Item>> MODULES = List.of(ModItems.SCAN_MODULE, ModItems.BIOME_MODULE,
            ModItems.STRUCTURE_MODULE, ModItems.CABLE_MODULE, ModItems.FLUID_MODULE, ModItems.MOB_MODULE,
            ModItems.CREATIVE_ENERGY_MODULE);
    /**
     * Tier n sits at index n - 1, which is how itemFor looks it up.
     */
    private static final List<Supplier<? extends Item>> UPGRADES = List.of(ModItems.UPGRADE_1, ModItems.UPGRADE_2, ModItems.UPGRADE_3);
    private static final List<Supplier<? extends Item>> BATTERIES = List.of(ModItems.BATTERY_1, ModItems.BATTERY_2, ModItems.BATTERY_3);

    private final Inventory playerInv;
    /**
     * The hand that held the scanner when the menu opened; every read of the scanner and every
     * validity check goes through it.
     */
    private final InteractionHand hand;
    /** The structure ids offered when the menu opened, in the server's order: a client has no structure registry. */
    private final List<ResourceLocation> structures;

    /**
     * Takes the structure list from the player's own level; the client factory in ModMenuTypes
     * instead calls the other constructor with the ids it read from the buffer.
     */
    public ScannerMenu(int containerId, Inventory playerInv, InteractionHand hand) {
        this(containerId, playerInv, hand, structureIds(playerInv.player.level()));
    }

    public ScannerMenu(int containerId, Inventory playerInv, InteractionHand hand, List<ResourceLocation> structures) {
        super(ModMenuTypes.SCANNER_MENU.get(), containerId);
        this.playerInv = playerInv;
        this.hand = hand;
        this.structures = structures;
        // One ModuleContainer serves all nine module slots; each slot reaches it through its own
        // index.
        Container modules = new ModuleContainer();
        for (int i = 0; i < KEYS.length; i++) {
            // A per-iteration copy, because the anonymous Slot can only capture an effectively
            // final variable.
            int slot = i;
            // Slot i sits at x 8 + i * 18, y 20, so slot 8 is at x 152; ScannerScreen draws its
            // backgrounds on the same grid.
            addSlot(new Slot(modules, i, 8 + i * 18, 20) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    Item item = stack.getItem();
                    // Slots 0 to 6 accept only their exact module item, for example slot 3 only
                    // CABLE_MODULE. Slot 7 takes any ScannerUpgradeItem and slot 8 any
                    // BatteryModuleItem.
                    return slot < 7 ? item == MODULES.get(slot).get()
                            : slot == 7 ? item instanceof ScannerUpgradeItem : item instanceof BatteryModuleItem;
                }

                @Override
                public int getMaxStackSize() { return 1; }
            });
        }
        // Container indexes 9 to 35 become menu slots 9 to 35, in rows at y 84, 102 and 120.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(playerInv, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
        // Hotbar container indexes 0 to 8 become menu slots 36 to 44, at y 144.
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInv, col, 8 + col * 18, 142) {
                @Override
                public boolean mayPickup(Player player) {
                    // When the menu was opened from the main hand, the selected hotbar slot holds
                    // the scanner, so it cannot be picked up; for example, selected 2 locks
                    // container slot 2. This keeps in hand the stack that the module slots edit
                    // and that stillValid checks.
                    return !(hand == InteractionHand.MAIN_HAND && getContainerSlot() == playerInv.selected);
                }
            });
        }
    }

    /** Read again on every use: the host may replace the stack object in the hand. */
    public ItemStack scanner() {
        return playerInv.player.getItemInHand(hand);
    }

    public List<ResourceLocation> structures() {
        return structures;
    }

    /** A copy of the stack's custom data. */
    public static CompoundTag tag(ItemStack stack) {
        // Edits to the returned tag do not reach the stack; writes go through CustomData.update
        // instead.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }

    /** A filter mask as ScannerItem reads it: a long array, or one long filling word 0. */
    public static long[] readFilter(CompoundTag tag, String key) {
        // Four longs give 256 bits, for entries 0 to 255. A longer stored array is cut to four
        // words, a shorter one is zero-padded, and a missing key leaves every bit clear.
        long[] mask = new long[4];
        if (tag.contains(key, Tag.TAG_LONG_ARRAY)) {
            long[] arr = tag.getLongArray(key);
            System.arraycopy(arr, 0, mask, 0, Math.min(arr.length, 4));
        } else if (tag.contains(key, Tag.TAG_LONG)) {
            // A single long covers only entries 0 to 63.
            mask[0] = tag.getLong(key);
        }
        return mask;
    }

    public static List<ResourceLocation> biomeIds(Level level) {
        return ids(level, Registries.BIOME, ScannerConfig.BIOME_WHITELIST.get(), ScannerConfig.BIOME_BLACKLIST.get());
    }

    public static List<ResourceLocation> structureIds(Level level) {
        return ids(level, Registries.STRUCTURE, ScannerConfig.STRUCTURE_WHITELIST.get(), ScannerConfig.STRUCTURE_BLACKLIST.get());
    }

    /** Written into the menu's opening data after the hand: the count, then each id. */
    public static void writeStructureIds(FriendlyByteBuf buf, Level level) {
        // Uses the same filtering and sorting as the server-side constructor, so the client's list
        // index matches the server's.
        List<ResourceLocation> ids = structureIds(level);
        buf.writeVarInt(ids.size());
        ids.forEach(id -> buf.writeUtf(id.toString()));
    }

    public static List<ResourceLocation> readStructureIds(FriendlyByteBuf buf) {
        List<ResourceLocation> ids = new ArrayList<>();
        // Reads the count and then that many ids, in the order they were written, so index i here
        // is index i on the server.
        for (int i = buf.readVarInt(); i > 0; i--) ids.add(ResourceLocation.parse(buf.readUtf()));
        return ids;
    }

    private static <T> List<ResourceLocation> ids(Level level, ResourceKey<Registry<T>> registry,
                                                  List<? extends String> white, List<? extends String> black) {
        // An id is kept when the whitelist is empty or names it, and the blacklist does not name
        // it. Sorting by the string form makes the order the same wherever the list is built. For
        // example, with an empty whitelist and a blacklist of minecraft:plains, every biome except
        // plains is kept.
        return level.registryAccess().registryOrThrow(registry).keySet().stream()
                .filter(id -> (white.isEmpty() || white.contains(id.toString())) && !black.contains(id.toString()))
                .sorted(Comparator.comparing(ResourceLocation::toString))
                .toList();
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // For example, id 200070 gives kind 2 (fluidFilter) and index 70.
        int kind = id / 100000, index = id % 100000;
        ItemStack stack = scanner();
        if (kind < 4) {
            String key = FILTER_KEYS[kind];
            long[] mask = readFilter(tag(stack), key);
            // The word is index >> 6 and the bit is index & 63, so index 70 is word 1, bit 6. XOR
            // toggles the bit, so a second click undoes the first.
            mask[index >> 6] ^= 1L << (index & 63);
            // The mask is always written back as a long array, even when it was read from a single
            // long.
            CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> t.putLongArray(key, mask));
            return true;
        }
        // Kinds 6 and above are refused.
        if (kind != 4 && kind != 5) return false;
        // Locates need a ServerLevel, so on the client the click is reported as handled and
        // nothing changes.
        if (!(player.level() instanceof ServerLevel sl)) return true;
        boolean biome = kind == 4;
        // Biome ids are rebuilt here from the server's registries; structure ids come from the
        // list fixed when the menu opened. Either way the index matches the row the screen showed.
        ResourceLocation target = (biome ? biomeIds(sl) : structures).get(index);
        // The biome search covers a radius of 6400 blocks in horizontal steps of 32 and vertical
        // steps of 64. The structure search uses a radius of 100 with skip-known-structures false.
        // orElseThrow fails on an id that is missing from the registry.
        Pair<BlockPos, ?> hit = biome
                ? sl.findClosestBiome3d(h -> h.is(ResourceKey.create(Registries.BIOME, target)), player.blockPosition(), 6400, 32, 64)
                : sl.getChunkSource().getGenerator().findNearestMapStructure(sl, HolderSet.direct(sl.registryAccess()
                        .registryOrThrow(Registries.STRUCTURE).getHolder(ResourceKey.create(Registries.STRUCTURE, target))
                        .orElseThrow()), player.blockPosition(), 100, false);
        // What was found is stored with where it is; when nothing is in reach, no location is kept.
        String prefix = biome ? "lastBiome" : "lastStructure";
        // Both keys are removed before anything is written, so a search that finds nothing also
        // clears the previous result.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, t -> {
            t.remove(prefix + "Name");
            t.remove(prefix + "Pos");
            if (hit != null) {
                t.putString(prefix + "Name", target.toString());
                // The position is packed with BlockPos.asLong; ScannerScreen.locates unpacks it
                // with BlockPos.of.
                t.putLong(prefix + "Pos", hit.getFirst().asLong());
            }
        });
        return true;
    }

    /** No shift-click moves. */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // Once the hand no longer holds a scanner item, the menu is no longer valid.
        return player.getItemInHand(hand).getItem() instanceof ScannerItem;
    }

    /** The item a module slot shows for the scanner's keys, or null. */
    private static Item itemFor(int slot, CompoundTag t) {
        // For slots 0 to 6, a true flag shows that slot's module item.
        if (slot < 7) return t.getBoolean(KEYS[slot]) ? MODULES.get(slot).get() : null;
        int tier = t.getInt(KEYS[slot]);
        // Any tier outside 1 to 3, including an absent key read as 0, shows an empty slot. For
        // example, battery0 = 2 shows BATTERIES index 1, which is BATTERY_2.
        if (tier < 1 || tier > 3) return null;
        return (slot == 7 ? UPGRADES : BATTERIES).get(tier - 1).get();
    }

    /** The nine module slots, whose whole state is the scanner stack's custom data. */
    private class ModuleContainer implements Container {
        @Override
        public int getContainerSize() { return KEYS.length; }
        @Override
        public boolean isEmpty() {
            for (int i = 0; i < KEYS.length; i++) if (!getItem(i).isEmpty()) return false;
            return true;
        }
        @Override
        public ItemStack getItem(int slot) {
            // Builds a fresh one-item stack from the current hand stack on every call, so the slot
            // always mirrors the tag.
            Item item = itemFor(slot, tag(scanner()));
            return item == null ? ItemStack.EMPTY : new ItemStack(item);
        }
        @Override
        public ItemStack removeItem(int slot, int amount) {
            // The amount is ignored because a slot never holds more than one item.
            return removeItemNoUpdate(slot);
        }
        @Override
        public ItemStack removeItemNoUpdate(int slot) {
            // The item is read before it is cleared, because clearing removes the key it comes
            // from.
            ItemStack stack = getItem(slot);
            setItem(slot, ItemStack.EMPTY);
            return stack;
        }
        @Override
        public void setItem(int slot, ItemStack stack) {
            CustomData.update(DataComponents.CUSTOM_DATA, scanner(), t -> {
                // An empty stack removes the key. A module stores true, and an upgrade or battery
                // stores its tier. The cast relies on slot 8 receiving a BatteryModuleItem, which
                // is what mayPlace admits there.
                if (stack.isEmpty()) t.remove(KEYS[slot]);
                else if (slot < 7) t.putBoolean(KEYS[slot], true);
                else t.putInt(KEYS[slot], stack.getItem() instanceof ScannerUpgradeItem u
                        ? u.getTier() : ((BatteryModuleItem) stack.getItem()).getTier());
            });
        }
        @Override
        public void setChanged() {}
        @Override
        public boolean stillValid(Player player) { return ScannerMenu.this.stillValid(player); }
        @Override
        public void clearContent() {
            // Clearing removes all nine keys from the scanner.
            for (int i = 0; i < KEYS.length; i++) setItem(i, ItemStack.EMPTY);
        }
    }
}
