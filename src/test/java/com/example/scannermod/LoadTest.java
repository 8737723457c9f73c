/*
 * Boots with four server config values, some of them out of range, and checks which ones the
 * config keeps and which it corrects. It then checks what loading registered: sonar items, the
 * sound, the creative tab, the menu and its screen, the energy capability, network payload ids,
 * the key mapping and translations. It also checks the creative tab's order and how the level
 * getters index their lists.
 */
package com.example.scannermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scannermod.config.ScannerConfig;

import java.util.List;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.capabilities.Capabilities;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Network;

class LoadTest extends ModHost {

    @BeforeAll
    static void load() throws Exception {
        boot(h -> {
            // Afterwards, scan range 1000 reads back as 16 and 300 mob types as 256. The two-entry
            // minimum-range list and the Integer.MAX_VALUE capacity are kept.
            h.serverConfig.put("sonar.scanRange", 1000);
            h.serverConfig.put("sonar.energyCapacity", Integer.MAX_VALUE);
            h.serverConfig.put("mob_module.maxMobTypes", 300);
            h.serverConfig.put("range_module.minRange", List.of(8, 24));
        });
    }

    private static ResourceLocation id(String id) { return ResourceLocation.parse(id); }

    @Test
    void everyRegisterFillsTheHostsRegistries() {
        // Fifteen items in the sonar namespace, the same fifteen the creative tab lists.
        assertEquals(15, BuiltInRegistries.ITEM.keySet().stream().filter(i -> i.getNamespace().equals("sonar")).count());
        assertNotNull(BuiltInRegistries.SOUND_EVENT.get(id("sonar:scanner_scan")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(id("sonar:sonar_tab")));
        assertSame(ModMenuTypes.SCANNER_MENU.get(), BuiltInRegistries.MENU.get(id("sonar:scanner")));
        assertNotNull(new ItemStack(ModItems.SCANNER.get()).getCapability(Capabilities.EnergyStorage.ITEM));
        // Only the scanner exposes the energy capability. A module returns null.
        assertNull(new ItemStack(ModItems.SCAN_MODULE.get()).getCapability(Capabilities.EnergyStorage.ITEM));
        // Exactly these four payload ids are registered, no more.
        assertEquals(Set.of(id("sonar:scan_keybind"), id("sonar:pick"), id("sonar:scan_result"), id("sonar:mob_scan")), Network.registered());
        assertTrue(MenuScreens.getScreenFactory(ModMenuTypes.SCANNER_MENU.get(), host.minecraft, 0, null).isPresent());
        assertEquals(List.of("key.sonar.scan"), host.keyMappings.stream().map(KeyMapping::getName).toList());
    }

    @Test
    void everyTranslationKeyTheModUsesIsInItsLanguageFile() {
        List<String> keys = new java.util.ArrayList<>(List.of("sonar.msg.no_module", "sonar.msg.not_enough_energy",
                "sonar.msg.biome_located", "sonar.msg.structure_located", "key.sonar.scan", "key.categories.sonar"));
        // toLanguageKey("item") turns sonar:scanner into item.sonar.scanner. The key is also the
        // failure message, so a failing run names the missing key.
        BuiltInRegistries.ITEM.keySet().stream().filter(i -> i.getNamespace().equals("sonar")).forEach(i -> keys.add(i.toLanguageKey("item")));
        keys.forEach(key -> assertTrue(Language.getInstance().has(key), key));
    }

    @Test
    void creativeTabShowsTheFifteenItemsInOrder() {
        CreativeModeTab tab = ModCreativeTabs.SONAR_TAB.get();
        // A tab's display items are empty until buildContents has run.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
        assertEquals("S.O.N.A.R.", tab.getDisplayName().getString());
        assertSame(ModItems.SCANNER.get(), tab.getIconItem().getItem());
        assertEquals(List.of("scanner", "scan_module", "biome_module", "structure_module", "cable_module", "fluid_module",
                        "mob_module", "battery_module_1", "battery_module_2", "battery_module_3", "upgrade_1", "upgrade_2",
                        "upgrade_3", "creative_energy_module", "empty_module"),
                tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList());
    }

    @Test
    void serverConfigKeepsValidEntriesAndCorrectsTheRest() {
        ItemStack scanner = new ItemStack(ModItems.SCANNER.get());
        // With a battery installed and energyCapacity set to Integer.MAX_VALUE, the capacity is
        // expected to read exactly Integer.MAX_VALUE.
        CustomData.update(DataComponents.CUSTOM_DATA, scanner, t -> t.putInt("battery0", 3));
        assertEquals(Integer.MAX_VALUE, scanner.getCapability(Capabilities.EnergyStorage.ITEM).getMaxEnergyStored());
        assertEquals(16, ScannerConfig.SONAR_SCAN_RANGE.get());
        assertEquals(List.of(8, 24), ScannerConfig.RANGE_MIN.get());
        // These three were not set in the boot callback, so they keep their defaults.
        assertEquals(List.of(50000, 100000, 150000), ScannerConfig.BATTERY_CAPACITY.get());
        assertEquals(256, ScannerConfig.MAX_ORE_GROUPS.get());
        assertEquals(256, ScannerConfig.MAX_MOB_TYPES.get());
        assertEquals(List.of(), ScannerConfig.FLUID_WHITELIST.get());
    }

    @Test
    void levelGettersClampToTheListsLastEntry() {
        // Levels count from 1: level 1 reads the first entry, 8. A level past the end clamps to
        // the last entry, so level 3 of the two-entry list gives 24 and level 7 gives 256.
        assertEquals(8, ScannerConfig.getRangeMin(1));
        assertEquals(24, ScannerConfig.getRangeMin(3));
        assertEquals(128, ScannerConfig.getRangeMax(2));
        assertEquals(256, ScannerConfig.getRangeMax(7));
        assertEquals(100000, ScannerConfig.getBatteryCapacity(2));
        assertEquals(150000, ScannerConfig.getBatteryCapacity(4));
    }
}
