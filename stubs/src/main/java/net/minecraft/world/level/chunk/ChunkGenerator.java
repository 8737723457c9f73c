// Stand-in.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.levelgen.structure.*;

public class ChunkGenerator {
    public final Map<BlockPos, Holder<Structure>> structureStarts = new LinkedHashMap<>();

    /**
     * Searches only the structureStarts map, ignoring level and skipKnownStructures; the game
     * searches structure placements in rings of chunks.
     */
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures,
                                                                     BlockPos pos, int searchRadius, boolean skipKnownStructures) {
        Pair<BlockPos, Holder<Structure>> best = null;
        long bestDist = Long.MAX_VALUE;
        for (var start : structureStarts.entrySet()) {
            if (structures.stream().noneMatch(h -> h.value() == start.getValue().value())) continue;
            long dx = start.getKey().getX() - pos.getX(), dz = start.getKey().getZ() - pos.getZ();
            if (Math.max(Math.abs(dx), Math.abs(dz)) > searchRadius * 16L) continue;
            if (dx * dx + dz * dz < bestDist) { bestDist = dx * dx + dz * dz; best = Pair.of(start.getKey(), start.getValue()); }
        }
        return best;
    }
}
