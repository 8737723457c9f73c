// Stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, BufferBuilder> building = new LinkedHashMap<>();
        public final Map<RenderType, List<BufferBuilder.Vertex>> drawn = new LinkedHashMap<>();

        @Override public VertexConsumer getBuffer(RenderType type) { return building.computeIfAbsent(type, t -> new BufferBuilder()); }
        /**
         * Finished vertices are appended to drawn instead of being uploaded and drawn.
         */
        public void endBatch(RenderType type) {
            BufferBuilder b = building.remove(type);
            if (b != null) drawn.computeIfAbsent(type, t -> new ArrayList<>()).addAll(b.vertices);
        }
        public void endBatch() { new ArrayList<>(building.keySet()).forEach(this::endBatch); }
    }
}
