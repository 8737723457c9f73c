// Stand-in.
package net.minecraft.world.level.material;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class Fluids {
    public static final Fluid EMPTY = register("empty");
    public static final Fluid FLOWING_WATER = register("flowing_water");
    public static final Fluid WATER = register("water");
    public static final Fluid FLOWING_LAVA = register("flowing_lava");
    public static final Fluid LAVA = register("lava");

    private static Fluid register(String name) {
        return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), new Fluid());
    }
}
