/*
 * A plain item that only forwards its properties to Item.
 */
package com.example.scannermod.item;

import net.minecraft.world.item.Item;

public class EmptyModuleItem extends Item {

    public EmptyModuleItem(Properties properties) {
        super(properties);
    }
}
