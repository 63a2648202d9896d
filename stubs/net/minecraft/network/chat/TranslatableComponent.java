// Stand-in for Minecraft 1.18.2: TranslatableComponent, TODO. Not the real code.
package net.minecraft.network.chat;

public class TranslatableComponent {
}
