// Stand-in.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /**
     * This format has no elements here, unlike Minecraft's.
     */
    public static final VertexFormat POSITION_COLOR_NORMAL = new VertexFormat();
}
