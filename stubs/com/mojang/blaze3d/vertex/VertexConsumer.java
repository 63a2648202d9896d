// Stand-in for Minecraft 1.18.2 (Blaze3D): a vertex sink; nothing is drawn here. Not the real code.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
