/*
 * Boots the mod with a modded ore, its ore tag, a modded cable and its item, and a modded fluid,
 * then places blocks around the origin. Each test drives the scanner as a player would: open the
 * picker with shift-right-click, click rows, close it, then right-click once the cooldown has
 * passed. It then checks the map that ScanHighlight holds. Each test gives a fresh scanner to slot
 * 0, but the placed blocks and the static host from load are shared by all tests.
 */
package com.example.scannermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scannermod.client.OreColorDetector;
import com.example.scannermod.client.ScanHighlight;
import com.example.scannermod.client.ScannerRenderTypes;
import com.example.scannermod.item.ScannerItem;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.material.MapColor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockScanTest extends ModHost {

    @BeforeAll
    static void load() throws Exception {
        // ModHost.boot runs this callback after creating the host and before loading the mod's
        // classes, so these registry entries exist when the mod starts.
        boot(h -> {
            h.block("othermod:cobalt_ore", MapColor.COLOR_BLUE);
            h.tag(Registries.BLOCK, "c:ores/cobalt", "othermod:cobalt_ore");
            h.block("othermod:copper_cable", MapColor.METAL);
            h.item("othermod:copper_cable");
            h.fluid("othermod:crude_oil");
        });
        // Iron ore sits at x=3, x=4 and x=20. The ore test expects only the first two, so x=20
        // must lie outside the scan range.
        host.setBlock(3, 64, 0, "iron_ore");
        host.setBlock(4, 64, 0, "iron_ore");
        host.setBlock(20, 64, 0, "iron_ore");
        host.setBlock(0, 64, 5, "gold_ore");
        host.setBlock(-3, 64, 0, "othermod:cobalt_ore");
        host.setBlock(0, 64, -5, "othermod:copper_cable");
        // Water and crude oil sit side by side at y=62 so that the fluid test can show that only
        // the picked fluid is found.
        host.setBlock(0, 62, -3, "water");
        host.setBlock(2, 62, -3, "othermod:crude_oil");
    }

    /** A fresh scanner with one module, its picker row clicked, then a right-click. */
    private static Map<BlockPos, float[]> scan(String module, String row) {
        give(0, 50000, module);
        openScreen(InteractionHand.MAIN_HAND);
        // An unticked row is drawn with the "[ ] " prefix, and a ticked one with "[x] ".
        clickRow("[ ] " + row);
        host.closeScreen();
        // useAfterCooldown ticks 40 times first, so a cooldown left by an earlier scan cannot make
        // this use fail.
        useAfterCooldown();
        return ScanHighlight.get();
    }

    @Test
    void pickingAnEntrySetsItsBitAndPickingAgainClearsIt() {
        give(0, 50000, "scanModule");
        // The bit for a group is its position in the iteration order of ORE_GROUPS. The check
        // below reads only the first long of oreFilter, so this index is expected to be under 64.
        int iron = List.copyOf(ScannerItem.ORE_GROUPS.keySet()).indexOf("Iron Ore");
        openScreen(InteractionHand.MAIN_HAND);
        clickRow("[ ] Iron Ore");
        assertEquals(1L << iron, tag(held()).getLongArray("oreFilter")[0]);
        clickRow("[x] Iron Ore");
        // Unticking clears the bit but keeps the four-long array, now all zeros.
        assertArrayEquals(new long[4], tag(held()).getLongArray("oreFilter"));
        host.closeScreen();
    }

    @Test
    void oreScanPaysFindsThePickedOresInRangeAndOutlinesThem() {
        // The scanner starts with 6000 FE and 1000 is left after one ore scan, so the scan costs
        // 5000. That leaves too little for the second use below.
        give(0, 6000, "scanModule");
        openScreen(InteractionHand.MAIN_HAND);
        clickRow("[ ] Iron Ore");
        host.closeScreen();
        useAfterCooldown();
        assertEquals(InteractionResult.CONSUME, host.lastServerResult);
        assertEquals(1000, ScannerItem.getStoredEnergy(held()));
        assertTrue(host.serverPlayer.getCooldowns().isOnCooldown(ModItems.SCANNER.get()));
        assertSame(ModSounds.SCANNER_SCAN.get(), host.serverLevel.playedSounds.get(host.serverLevel.playedSounds.size() - 1));
        assertEquals(Set.of(pos(3, 64, 0), pos(4, 64, 0)), ScanHighlight.get().keySet());
        assertSame(ScannerItem.ORE_COLORS.get(ResourceLocation.parse("iron_ore")), ScanHighlight.get().get(pos(3, 64, 0)));

        host.lookAt(3.5, 64.5, 0.5);
        var frame = host.renderFrame();
        // Two separate cubes have 24 edges. The expected 16 means the 4 edges of the shared face
        // are dropped from both cubes, and at 2 vertices per line that gives 32.
        assertEquals(32, frame.vertices().get(ScannerRenderTypes.SCANNER_LINES).size(), "two neighbours share a face: 16 edges");
        assertTrue(frame.texts().contains("Iron Ore"));

        useAfterCooldown();
        // 1000 FE is below the 5000 cost, so the use fails with the energy message and, as checked
        // next, starts no cooldown.
        assertEquals(InteractionResult.FAIL, host.lastServerResult);
        assertEquals("sonar.msg.not_enough_energy", overlayKey());
        assertFalse(host.serverPlayer.getCooldowns().isOnCooldown(ModItems.SCANNER.get()));
    }

    @Test
    void anOreMissingFromTheTableTakesTheDetectorsColour() {
        Map<BlockPos, float[]> found = scan("scanModule", "Cobalt Ore");
        assertEquals(Set.of(pos(-3, 64, 0)), found.keySet());
        // Cobalt ore is missing from ORE_COLORS, so its highlight must equal exactly what
        // OreColorDetector.detect returns for the registered block.
        assertArrayEquals(new float[]{0x33 / 255f, 0x4C / 255f, 0xB2 / 255f}, found.get(pos(-3, 64, 0)));
        assertArrayEquals(found.get(pos(-3, 64, 0)), OreColorDetector.detect(BuiltInRegistries.BLOCK.get(ResourceLocation.parse("othermod:cobalt_ore"))));
    }

    @Test
    void cableScanFindsThePickedModdedCableAndShowsItsIcon() {
        give(0, 50000, "cableModule");
        openScreen(InteractionHand.MAIN_HAND);
        // Before any scan, the picker already lists the modded cable with an item icon drawn from
        // its registered item id.
        assertTrue(host.renderFrame().gui().stream().anyMatch(d -> "othermod:copper_cable".equals(d.text()) && d.kind().equals("item")));
        host.closeScreen();
        Map<BlockPos, float[]> found = scan("cableModule", "Othermod Cable");
        assertEquals(Set.of(pos(0, 64, -5)), found.keySet());
        assertArrayEquals(new float[]{1.00f, 0.85f, 0.00f}, found.get(pos(0, 64, -5)));
    }

    @Test
    void fluidScanFindsThePickedFluidOnly() {
        Map<BlockPos, float[]> found = scan("fluidModule", "Water");
        assertEquals(Set.of(pos(0, 62, -3)), found.keySet());
        assertArrayEquals(new float[]{0.1f, 0.4f, 1.0f}, found.get(pos(0, 62, -3)));
    }
}
