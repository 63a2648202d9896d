// Stand-in for Minecraft 1.18.2: ServerLevel, TODO. Not the real code.
package net.minecraft.server.level;

public class ServerLevel {
}
