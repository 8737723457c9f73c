// Stand-in.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class ClientLevel extends Level {
    public ClientLevel(Map<BlockPos, BlockState> blocks, RegistryAccess registryAccess) { super(true, blocks, registryAccess); }

    public Iterable<Entity> entitiesForRendering() { return entities; }
}
