/*
 * Boots with ocean blacklisted for the biome module and places two deserts and a desert pyramid. A
 * biome or structure picked in the screen makes the scanner store the nearest match's name and
 * packed position in its data and list them on screen. A right-click then shows a located message.
 * Picking something with no match in reach clears the stored location.
 */
package com.example.scannermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scannermod.item.ScannerItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LocateTest extends ModHost {

    @BeforeAll
    static void load() throws Exception {
        boot(h -> h.serverConfig.put("biome_module.blacklist", List.of("minecraft:ocean")));
        // Deserts lie 300 and 600 blocks away, so the stored one must be the nearer one at x=300.
        host.setBiome(300, 0, "desert");
        host.setBiome(-600, 0, "desert");
        host.placeStructure(0, 64, -400, "desert_pyramid");
    }

    @Test
    void pickingABiomeStoresTheNearestAndRightClickSaysItWasLocated() {
        give(0, 0, "biomeModule");
        openScreen(InteractionHand.MAIN_HAND);
        List<String> listed = host.renderFrame().texts();
        assertTrue(listed.contains("minecraft:desert"));
        assertFalse(listed.contains("minecraft:ocean"));
        clickRow("minecraft:desert");
        assertEquals("minecraft:desert", tag(held()).getString("lastBiomeName"));
        // The position is stored as a packed long and unpacked with BlockPos.of. Its y comes back
        // as 64.
        assertEquals(pos(300, 64, 0), BlockPos.of(tag(held()).getLong("lastBiomePos")));
        assertTrue(host.renderFrame().texts().containsAll(List.of("Found: minecraft:desert", "at 300, 64, 0")));
        host.closeScreen();

        // The scanner holds 0 FE and the use still succeeds, with energy left at 0.
        assertEquals(InteractionResult.SUCCESS, host.useItem(InteractionHand.MAIN_HAND));
        assertEquals("sonar.msg.biome_located", overlayKey());
        assertEquals(0, ScannerItem.getStoredEnergy(held()));

        openScreen(InteractionHand.MAIN_HAND);
        // No forest was placed, so this pick finds nothing and removes the desert name stored
        // before it.
        clickRow("minecraft:forest");
        assertFalse(tag(held()).contains("lastBiomeName"), "no forest in reach: no location kept");
        host.closeScreen();
    }

    @Test
    void pickingAStructureStoresTheNearestAndRightClickSaysItWasLocated() {
        give(0, 0, "structureModule");
        openScreen(InteractionHand.MAIN_HAND);
        clickRow("minecraft:desert_pyramid");
        host.closeScreen();
        assertEquals("minecraft:desert_pyramid", tag(held()).getString("lastStructureName"));
        assertEquals(pos(0, 64, -400), BlockPos.of(tag(held()).getLong("lastStructurePos")));
        host.useItem(InteractionHand.MAIN_HAND);
        assertEquals("sonar.msg.structure_located", overlayKey());
    }
}
