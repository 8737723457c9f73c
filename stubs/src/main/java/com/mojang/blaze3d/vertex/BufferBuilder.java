// Stand-in.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    public static final class Vertex {
        public float x, y, z, nx, ny, nz;
        public int red, green, blue, alpha;
    }

    /**
     * Vertices are kept here as objects in a public list, unlike Minecraft's builder, which writes
     * packed bytes.
     */
    public final List<Vertex> vertices = new ArrayList<>();

    private Vertex last() { return vertices.get(vertices.size() - 1); }
    @Override public VertexConsumer addVertex(float x, float y, float z) {
        Vertex v = new Vertex();
        v.x = x; v.y = y; v.z = z;
        vertices.add(v);
        return this;
    }
    @Override public VertexConsumer setColor(int red, int green, int blue, int alpha) {
        Vertex v = last();
        v.red = red; v.green = green; v.blue = blue; v.alpha = alpha;
        return this;
    }
    @Override public VertexConsumer setNormal(float x, float y, float z) {
        Vertex v = last();
        v.nx = x; v.ny = y; v.nz = z;
        return this;
    }
}
