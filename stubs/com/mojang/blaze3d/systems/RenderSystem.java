// Stand-in for Minecraft 1.18.2 (Blaze3D): RenderSystem, TODO. Not the real code.
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
