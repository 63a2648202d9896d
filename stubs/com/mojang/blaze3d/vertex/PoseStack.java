// Stand-in for Minecraft 1.18.2 (Blaze3D): PoseStack, TODO. Not the real code.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
