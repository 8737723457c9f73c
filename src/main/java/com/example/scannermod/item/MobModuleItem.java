/*
 * A plain item that adds no state or behaviour to Item.
 */
package com.example.scannermod.item;

import net.minecraft.world.item.Item;

public class MobModuleItem extends Item {

    public MobModuleItem(Properties properties) {
        super(properties);
    }
}
