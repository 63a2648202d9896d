// Stand-in for Minecraft 1.18.2 (Blaze3D): VertexFormat, TODO. Not the real code.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public static class Mode {
    }
}
