// Stand-in for Minecraft 1.18.2: DefaultPlayerSkin, TODO. Not the real code.
package net.minecraft.client.resources;

public class DefaultPlayerSkin {
}
