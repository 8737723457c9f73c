// Stand-in of Minecraft 1.21.1.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { LINES, QUADS }
}
