// Stand-in.
package net.minecraft.server.level;

import com.mojang.datafixers.util.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.scores.*;

public class ServerLevel extends Level {
    private final Scoreboard scoreboard = new Scoreboard();
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final Map<Long, Holder<Biome>> biomeColumns = new HashMap<>();
    private final Holder<Biome> defaultBiome;

    public ServerLevel(Map<BlockPos, BlockState> blocks, RegistryAccess registryAccess, Holder<Biome> defaultBiome) {
        super(false, blocks, registryAccess);
        this.defaultBiome = defaultBiome;
    }

    public Scoreboard getScoreboard() { return scoreboard; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public void setBiome(int x, int z, Holder<Biome> biome) { biomeColumns.put(new BlockPos(x, 0, z).asLong(), biome); }
    /**
     * Biome depends only on x and z here; in Minecraft it also varies with height.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return biomeColumns.getOrDefault(new BlockPos(pos.getX(), 0, pos.getZ()).asLong(), defaultBiome); }

    /**
     * horizontalStep and verticalStep are ignored; only columns given to setBiome are searched, by
     * exact distance.
     */
    public Pair<BlockPos, Holder<Biome>> findClosestBiome3d(Predicate<Holder<Biome>> filter, BlockPos pos, int radius,
                                                           int horizontalStep, int verticalStep) {
        if (filter.test(getBiome(pos))) return Pair.of(pos, getBiome(pos));
        Pair<BlockPos, Holder<Biome>> best = null;
        long bestDist = Long.MAX_VALUE;
        for (var column : biomeColumns.entrySet()) {
            BlockPos c = BlockPos.of(column.getKey());
            long dx = c.getX() - pos.getX(), dz = c.getZ() - pos.getZ();
            if (!filter.test(column.getValue()) || Math.max(Math.abs(dx), Math.abs(dz)) > radius) continue;
            if (dx * dx + dz * dz < bestDist) { bestDist = dx * dx + dz * dz; best = Pair.of(new BlockPos(c.getX(), pos.getY(), c.getZ()), column.getValue()); }
        }
        return best;
    }
}
