package com.example.scannermod.client;

import net.minecraft.world.level.block.Block;

/**
 * Outline colour for ores missing from ScannerItem.ORE_COLORS. Also runs on the server (scan key),
 * so it uses no client-only classes.
 */
public class OreColorDetector {

    /** The block's map colour as {r, g, b} in 0-1. */
    public static float[] detect(Block block) {
        int col = block.defaultMapColor().col;
        return new float[]{(col >> 16 & 0xFF) / 255f, (col >> 8 & 0xFF) / 255f, (col & 0xFF) / 255f};
    }
}
