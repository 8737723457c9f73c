// Stand-in of Minecraft 1.21.1 for the host stand-in: only what the mod and the host call.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /** Hands out a recording buffer per render type; endBatch moves what it holds to drawn. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> building = new LinkedHashMap<>();
        public final Map<RenderType, List<BufferBuilder.Vertex>> drawn = new LinkedHashMap<>();

        @Override public VertexConsumer getBuffer(RenderType type) { return building.computeIfAbsent(type, t -> new BufferBuilder()); }
        public void endBatch(RenderType type) {
            BufferBuilder b = building.remove(type);
            if (b != null) drawn.computeIfAbsent(type, t -> new ArrayList<>()).addAll(b.vertices);
        }
        public void endBatch() { new ArrayList<>(building.keySet()).forEach(this::endBatch); }
    }
}
