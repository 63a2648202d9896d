// Stand-in for Minecraft 1.18.2 (Blaze3D): DefaultVertexFormat, TODO. Not the real code.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
}
