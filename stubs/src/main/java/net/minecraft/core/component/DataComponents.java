// Stand-in.
package net.minecraft.core.component;

import net.minecraft.world.item.component.*;

public final class DataComponents {
    /**
     * Only the custom data component exists here.
     */
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("minecraft:custom_data");
}
