/*
 * Declares each item of the mod as a deferred registration keyed by its registry name. Each
 * supplier builds its item only when the register fires on the mod event bus, which ScannerMod's
 * constructor arranges; before that a holder's get() has nothing to return, so other code in this
 * document reads these holders only inside suppliers and event handlers. All items stack to one
 * except the empty module.
 */
package com.example.scannermod;

import com.example.scannermod.item.BatteryModuleItem;
import com.example.scannermod.item.BiomeModuleItem;
import com.example.scannermod.item.CableModuleItem;
import com.example.scannermod.item.CreativeEnergyModuleItem;
import com.example.scannermod.item.EmptyModuleItem;
import com.example.scannermod.item.FluidModuleItem;
import com.example.scannermod.item.MobModuleItem;
import com.example.scannermod.item.ScanModuleItem;
import com.example.scannermod.item.ScannerItem;
import com.example.scannermod.item.ScannerUpgradeItem;
import com.example.scannermod.item.StructureModuleItem;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    /**
     * The strings passed to register become item ids in the "sonar" namespace, so renaming one
     * changes the id stored in existing worlds and inventories.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, ScannerMod.MODID);

    public static final DeferredHolder<Item, ScannerItem> SCANNER =
            ITEMS.register("scanner", () -> new ScannerItem(new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, ScanModuleItem> SCAN_MODULE =
            ITEMS.register("scan_module", () -> new ScanModuleItem(new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, BiomeModuleItem> BIOME_MODULE =
            ITEMS.register("biome_module", () -> new BiomeModuleItem(new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, StructureModuleItem> STRUCTURE_MODULE =
            ITEMS.register("structure_module", () -> new StructureModuleItem(new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, CableModuleItem> CABLE_MODULE =
            ITEMS.register("cable_module", () -> new CableModuleItem(new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, FluidModuleItem> FLUID_MODULE =
            ITEMS.register("fluid_module", () -> new FluidModuleItem(new Item.Properties().stacksTo(1)));

    /**
     * Only this item sets a rarity; EPIC changes the colour its name is shown in.
     */
    public static final DeferredHolder<Item, CreativeEnergyModuleItem> CREATIVE_ENERGY_MODULE =
            ITEMS.register("creative_energy_module", () -> new CreativeEnergyModuleItem(new Item.Properties().stacksTo(1).rarity(Rarity.EPIC)));

    /**
     * The three battery tiers differ only in their two leading constructor arguments, 1/50000,
     * 2/100000 and 3/150000, the second growing by 50000 per tier.
     */
    public static final DeferredHolder<Item, BatteryModuleItem> BATTERY_1 =
            ITEMS.register("battery_module_1", () -> new BatteryModuleItem(1, 50000, new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, BatteryModuleItem> BATTERY_2 =
            ITEMS.register("battery_module_2", () -> new BatteryModuleItem(2, 100000, new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, BatteryModuleItem> BATTERY_3 =
            ITEMS.register("battery_module_3", () -> new BatteryModuleItem(3, 150000, new Item.Properties().stacksTo(1)));

    /**
     * The upgrade tiers likewise pass a tier number and a float, 1.5f, 2.0f and 2.5f, growing by
     * 0.5f per tier.
     */
    public static final DeferredHolder<Item, ScannerUpgradeItem> UPGRADE_1 =
            ITEMS.register("upgrade_1", () -> new ScannerUpgradeItem(1, 1.5f, new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, ScannerUpgradeItem> UPGRADE_2 =
            ITEMS.register("upgrade_2", () -> new ScannerUpgradeItem(2, 2.0f, new Item.Properties().stacksTo(1)));

    public static final DeferredHolder<Item, ScannerUpgradeItem> UPGRADE_3 =
            ITEMS.register("upgrade_3", () -> new ScannerUpgradeItem(3, 2.5f, new Item.Properties().stacksTo(1)));

    /**
     * Unlike every other item here, empty modules stack to 64.
     */
    public static final DeferredHolder<Item, EmptyModuleItem> EMPTY_MODULE =
            ITEMS.register("empty_module", () -> new EmptyModuleItem(new Item.Properties().stacksTo(64)));

    /**
     * Declared last but listed after the fluid module in the creative tab, because tab order comes
     * from the accept calls in ModCreativeTabs, not from declaration order here.
     */
    public static final DeferredHolder<Item, MobModuleItem> MOB_MODULE =
            ITEMS.register("mob_module", () -> new MobModuleItem(new Item.Properties().stacksTo(1)));
}
