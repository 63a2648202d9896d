// Stand-in for Minecraft 1.18.2: TickTask, TODO. Not the real code.
package net.minecraft.server;

public class TickTask {
}
