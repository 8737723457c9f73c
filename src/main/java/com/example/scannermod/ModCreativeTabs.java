/*
 * Registers one creative-mode tab in the mod's namespace and fills it with the mod's items. The
 * tab is built lazily through the deferred register, so the builder, icon and item list run only
 * after ScannerMod attaches CREATIVE_MODE_TABS to the mod event bus and the ModItems holders have
 * been bound.
 */
package com.example.scannermod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, ScannerMod.MODID);

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SONAR_TAB =
            CREATIVE_MODE_TABS.register("sonar_tab", () -> CreativeModeTab.builder()
                    .title(Component.literal("S.O.N.A.R."))
                    .icon(() -> new ItemStack(ModItems.SCANNER.get()))
                    .displayItems((params, output) -> {
                        output.accept(ModItems.SCANNER.get());
                        output.accept(ModItems.SCAN_MODULE.get());
                        output.accept(ModItems.BIOME_MODULE.get());
                        output.accept(ModItems.STRUCTURE_MODULE.get());
                        output.accept(ModItems.CABLE_MODULE.get());
                        output.accept(ModItems.FLUID_MODULE.get());
                        output.accept(ModItems.MOB_MODULE.get());
                        output.accept(ModItems.BATTERY_1.get());
                        output.accept(ModItems.BATTERY_2.get());
                        output.accept(ModItems.BATTERY_3.get());
                        output.accept(ModItems.UPGRADE_1.get());
                        output.accept(ModItems.UPGRADE_2.get());
                        output.accept(ModItems.UPGRADE_3.get());
                        output.accept(ModItems.CREATIVE_ENERGY_MODULE.get());
                        output.accept(ModItems.EMPTY_MODULE.get());
                    })
                    .build());
}
