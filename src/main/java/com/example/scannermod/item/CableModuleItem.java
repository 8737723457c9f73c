/*
 * A plain item that adds no state or behaviour to Item.
 */
package com.example.scannermod.item;

import net.minecraft.world.item.Item;

public class CableModuleItem extends Item {

    public CableModuleItem(Properties properties) {
        super(properties);
    }
}
