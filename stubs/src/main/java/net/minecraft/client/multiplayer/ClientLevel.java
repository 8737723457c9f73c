// Stand-in of Minecraft 1.21.1 for the host stand-in: only what the mod and the host call.
package net.minecraft.client.multiplayer;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public ClientLevel(Map<BlockPos, BlockState> blocks, RegistryAccess registryAccess) { super(true, blocks, registryAccess); }

    public Iterable<Entity> entitiesForRendering() { return entities; }
}
