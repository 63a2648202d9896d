// Stand-in for Authlib: GameProfile, TODO. Not the real code.
package com.mojang.authlib;

public class GameProfile {
}
