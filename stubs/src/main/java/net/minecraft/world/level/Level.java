// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class Level {
    private final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks;
    protected final List<Entity> entities = new ArrayList<>();
    private final RegistryAccess registryAccess;
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    protected Level(boolean isClientSide, Map<BlockPos, BlockState> blocks, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide; this.blocks = blocks; this.registryAccess = registryAccess;
    }

    public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    /**
     * Always returns true; the game returns false for an unchanged state or a position outside the
     * world.
     */
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos.immutable(), state); return true; }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playedSounds.add(sound); }
    /**
     * Always true; the game refuses an entity whose UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) { entities.add(entity); return true; }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && e.getBoundingBox().intersects(area) && filter.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }
}
