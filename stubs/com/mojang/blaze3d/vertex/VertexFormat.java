// Stand-in for Minecraft 1.18.2 (Blaze3D): a vertex format, known by name only. Not the real code.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public final String name;

    public VertexFormat(String name) { this.name = name; }

    public enum Mode { LINES, TRIANGLES, QUADS }
}
