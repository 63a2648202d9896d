// Stand-in for Minecraft 1.18.2 (Blaze3D): the vertex formats the mod names. Not the real code.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /** NEW_ENTITY */
    public static final VertexFormat f_85812_ = new VertexFormat("new_entity");
}
