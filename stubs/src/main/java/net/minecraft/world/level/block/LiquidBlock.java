// Stand-in of Minecraft 1.21.1 for the host stand-in: only what the mod and the host call.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Fluid;

/** A block filled with a fluid: its fluid state is the fluid's. */
public class LiquidBlock extends Block {
    public final Fluid fluid;

    public LiquidBlock(Fluid fluid, Properties properties) { super(properties); this.fluid = fluid; }
}
