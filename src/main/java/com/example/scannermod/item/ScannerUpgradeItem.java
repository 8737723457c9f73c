package com.example.scannermod.item;

import net.minecraft.world.item.Item;

/**
 * Installed in the scanner's upgrade slot; the scanner saves only the tier (key "upgrade0").
 */
public class ScannerUpgradeItem extends Item {

    private final int tier;
    private final float multiplier;

    public ScannerUpgradeItem(int tier, float multiplier, Properties properties) {
        super(properties);
        this.tier = tier;
        this.multiplier = multiplier;
    }

    public int getTier() { return tier; }

    public float getMultiplier() { return multiplier; }
}
