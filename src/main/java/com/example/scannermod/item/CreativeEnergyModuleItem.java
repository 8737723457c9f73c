/*
 * A plain item subclass with no fields or overrides of its own.
 */
package com.example.scannermod.item;

import net.minecraft.world.item.Item;

public class CreativeEnergyModuleItem extends Item {

    public CreativeEnergyModuleItem(Properties properties) {
        super(properties);
    }
}
