/*
 * A plain item; its constructor just passes the properties up.
 */
package com.example.scannermod.item;

import net.minecraft.world.item.Item;

public class FluidModuleItem extends Item {

    public FluidModuleItem(Properties properties) {
        super(properties);
    }
}
