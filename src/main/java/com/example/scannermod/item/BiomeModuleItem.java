/*
 * A plain item that adds nothing to the base Item class.
 */
package com.example.scannermod.item;

import net.minecraft.world.item.Item;

public class BiomeModuleItem extends Item {

    public BiomeModuleItem(Properties properties) {
        super(properties);
    }
}
