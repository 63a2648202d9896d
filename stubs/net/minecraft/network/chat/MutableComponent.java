// Stand-in for Minecraft 1.18.2: MutableComponent, TODO. Not the real code.
package net.minecraft.network.chat;

public class MutableComponent {
}
