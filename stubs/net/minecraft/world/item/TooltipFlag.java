// Stand-in for Minecraft 1.18.2: TooltipFlag, TODO. Not the real code.
package net.minecraft.world.item;

public class TooltipFlag {
}
