/*
 * A plain item subclass with nothing beyond the base Item.
 */
package com.example.scannermod.item;

import net.minecraft.world.item.Item;

public class ScanModuleItem extends Item {

    public ScanModuleItem(Properties properties) {
        super(properties);
    }
}
