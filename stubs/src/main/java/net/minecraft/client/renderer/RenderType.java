// Stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public abstract class RenderType extends RenderStateShard {
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name);
    }

    public static CompositeRenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                             boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        // The composite state is ignored here, so no shader, line width or depth test is applied.
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload);
    }

    public static final class CompositeRenderType extends RenderType {
        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean crumbling, boolean sort) {
            super(name, format, mode, bufferSize, crumbling, sort, () -> {}, () -> {});
        }
    }

    public static final class CompositeState {
        public static CompositeStateBuilder builder() { return new CompositeStateBuilder(); }
    }

    /**
     * Each setter ignores its argument.
     */
    public static final class CompositeStateBuilder {
        public CompositeStateBuilder setShaderState(ShaderStateShard s) { return this; }
        public CompositeStateBuilder setLineState(LineStateShard l) { return this; }
        public CompositeStateBuilder setDepthTestState(DepthTestStateShard d) { return this; }
        public CompositeState createCompositeState(boolean outline) { return new CompositeState(); }
    }
}
