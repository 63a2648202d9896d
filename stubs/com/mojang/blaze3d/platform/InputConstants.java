// Stand-in for Minecraft 1.18.2 (Blaze3D): InputConstants, TODO. Not the real code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static class Key {
    }
    public static class Type {
    }
}
