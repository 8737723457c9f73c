// Stand-in of Minecraft 1.21.1 for the host stand-in: only what the mod and the host call.
package net.minecraft.world.level.chunk;

import com.mojang.datafixers.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.structure.Structure;

/** Holds the structure starts the host placed. */
public class ChunkGenerator {
    public final Map<BlockPos, Holder<Structure>> structureStarts = new LinkedHashMap<>();

    /** The nearest start of one of the structures within searchRadius chunks, or null. */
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
