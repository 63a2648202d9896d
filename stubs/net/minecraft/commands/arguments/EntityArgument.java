// Stand-in for Minecraft 1.18.2: EntityArgument, TODO. Not the real code.
package net.minecraft.commands.arguments;

public class EntityArgument {
}
