// Stand-in of Minecraft 1.21.1 for the host stand-in: only what the mod and the host call.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { LINES, QUADS }
}
