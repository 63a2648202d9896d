// Stand-in for Minecraft 1.18.2: Commands, TODO. Not the real code.
package net.minecraft.commands;

public class Commands {
}
