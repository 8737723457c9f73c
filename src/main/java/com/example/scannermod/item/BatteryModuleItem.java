package com.example.scannermod.item;

import net.minecraft.world.item.Item;

/**
 * Installed in the scanner's battery slot; the scanner saves only the tier (key "battery0").
 */
public class BatteryModuleItem extends Item {

    private final int tier;
    private final int capacity;

    public BatteryModuleItem(int tier, int capacity, Properties properties) {
        super(properties);
        this.tier = tier;
        this.capacity = capacity;
    }

    public int getTier() { return tier; }

    public int getCapacity() { return capacity; }
}
