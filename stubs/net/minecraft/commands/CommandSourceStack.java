// Stand-in for Minecraft 1.18.2: CommandSourceStack, TODO. Not the real code.
package net.minecraft.commands;

public class CommandSourceStack {
}
