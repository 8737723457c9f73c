// Stand-in of Minecraft 1.21.1.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

public abstract class RenderType extends RenderStateShard {
    private final VertexFormat format;
    private final VertexFormat.Mode mode;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
                      boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name);
        this.format = format; this.mode = mode;
    }

    public static CompositeRenderType create(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                             boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    public VertexFormat.Mode mode() { return mode; }
    public VertexFormat format() { return format; }

    public static final class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean crumbling, boolean sort, CompositeState state) {
            super(name, format, mode, bufferSize, crumbling, sort, () -> {}, () -> {});
            this.state = state;
        }
        public CompositeState state() { return state; }
    }

    public static final class CompositeState {
        final ShaderStateShard shader;
        final LineStateShard line;
        public final DepthTestStateShard depthTest;

        private CompositeState(CompositeStateBuilder b) { shader = b.shader; line = b.line; depthTest = b.depthTest; }
        public static CompositeStateBuilder builder() { return new CompositeStateBuilder(); }
    }

    public static final class CompositeStateBuilder {
        private ShaderStateShard shader;
        private LineStateShard line;
        private DepthTestStateShard depthTest = LEQUAL_DEPTH_TEST;

        public CompositeStateBuilder setShaderState(ShaderStateShard s) { shader = s; return this; }
        public CompositeStateBuilder setLineState(LineStateShard l) { line = l; return this; }
        public CompositeStateBuilder setDepthTestState(DepthTestStateShard d) { depthTest = d; return this; }
        public CompositeState createCompositeState(boolean outline) { return new CompositeState(this); }
    }
}
