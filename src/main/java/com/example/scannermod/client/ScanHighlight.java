/*
 * Holds the client's latest scan result, block positions with outline colours, for ten seconds.
 * set swaps in a copied map and restarts the window; get returns that map until the window passes,
 * then an empty map.
 */
package com.example.scannermod.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ScanHighlight {

    private static Map<BlockPos, float[]> positions = new HashMap<>();
    private static long expireTime = 0;
    private static final long DURATION_MS = 10000;

    /**
     * Replaces all earlier positions with a copy and restarts the 10-second window.
     */
    public static void set(Map<BlockPos, float[]> found) {
        positions = new HashMap<>(found);
        expireTime = System.currentTimeMillis() + DURATION_MS;
    }

    public static Map<BlockPos, float[]> get() {
        // Before any set, expireTime is 0, so this also returns empty.
        if (System.currentTimeMillis() > expireTime) return Map.of();
        return positions;
    }
}
