// Stand-in for Authlib: MinecraftProfileTexture, TODO. Not the real code.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public static class Type {
    }
}
