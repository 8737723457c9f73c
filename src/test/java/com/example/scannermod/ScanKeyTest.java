/*
 * The scan key finds a scanner anywhere in the inventory, here slot 20 or 30, not only in the
 * hand. With none present it scans nothing. An ore result goes to ScanHighlight. A mob result goes
 * to MobScanHighlight and leaves the previous ore highlight in place.
 */
package com.example.scannermod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.scannermod.client.MobScanHighlight;
import com.example.scannermod.client.ModKeybindings;
import com.example.scannermod.client.ScanHighlight;
import com.example.scannermod.client.ScannerRenderTypes;

import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScanKeyTest extends ModHost {

    @BeforeAll
    static void load() throws Exception {
        boot(h -> {});
        host.setBlock(3, 64, 0, "iron_ore");
        host.setBlock(0, 64, 5, "gold_ore");
    }

    @Test
    void theScanKeyScansWithTheScannerCarriedInTheInventory() {
        ItemStack scanner = give(20, 0, "scanModule");
        // Ore groups are sorted by ore key (coal, gold, iron): "Iron Ore" is bit 2. No screen built them.
        CustomData.update(DataComponents.CUSTOM_DATA, scanner, t -> t.putLongArray("oreFilter", new long[]{1L << 2, 0, 0, 0}));
        host.give(20, scanner);
        host.pressKey(ModKeybindings.SCAN);
        assertEquals(Set.of(pos(3, 64, 0)), ScanHighlight.get().keySet());
        // One cube has 12 edges at 2 vertices each, 24 in all, compared with 32 for the two
        // touching ores in BlockScanTest.
        assertEquals(24, host.renderFrame().vertices().get(ScannerRenderTypes.SCANNER_LINES).size());

        host.give(20, ItemStack.EMPTY);
        // The highlight is cleared first, so an empty result shows that no scan ran.
        ScanHighlight.set(Map.of());
        host.pressKey(ModKeybindings.SCAN);
        assertTrue(ScanHighlight.get().isEmpty(), "no scanner, no scan");
    }

    @Test
    void aMobResultComesBackAsAMobScan() {
        host.spawn("zombie", 3.5, 64, 3.5);
        give(30, 0, "mobModule");
        // This made-up block highlight must survive the mob scan below unchanged.
        ScanHighlight.set(Map.of(pos(9, 9, 9), new float[3]));
        host.pressKey(ModKeybindings.SCAN);
        assertEquals(Set.of("Zombie"), Set.copyOf(MobScanHighlight.get().values()));
        assertEquals(Set.of(pos(9, 9, 9)), ScanHighlight.get().keySet());
        host.give(30, ItemStack.EMPTY);
    }
}
