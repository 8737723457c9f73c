// Stand-in.
package net.minecraft.client.renderer;

import java.util.*;

public abstract class RenderStateShard {
    protected final String name;

    protected static final ShaderStateShard RENDERTYPE_LINES_SHADER = new ShaderStateShard("rendertype_lines");
    protected static final DepthTestStateShard NO_DEPTH_TEST = new DepthTestStateShard("always");

    /**
     * A shard keeps only a name here, while Minecraft's shards also hold setup and clear actions.
     */
    protected RenderStateShard(String name) { this.name = name; }
    @Override public String toString() { return name; }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(String name) { super(name); }
    }
    public static class DepthTestStateShard extends RenderStateShard {
        public DepthTestStateShard(String name) { super(name); }
    }
    public static class LineStateShard extends RenderStateShard {
        public LineStateShard(OptionalDouble width) { super("line_width[" + width + "]"); }
    }
}
