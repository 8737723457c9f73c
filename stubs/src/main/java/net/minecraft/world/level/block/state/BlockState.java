// Stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean is(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.wrapAsHolder(block).is(tag); }
    /**
     * Always the default fluid state, not one per LEVEL value.
     */
    public FluidState getFluidState() { return block instanceof LiquidBlock l ? l.fluid.defaultFluidState() : Fluids.EMPTY.defaultFluidState(); }
}
