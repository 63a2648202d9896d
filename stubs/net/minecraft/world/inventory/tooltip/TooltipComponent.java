// Stand-in for Minecraft 1.18.2: extra tooltip content (an image part). Not the real code.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
