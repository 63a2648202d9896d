// Stand-in for Minecraft 1.18.2: PlayerModel, TODO. Not the real code.
package net.minecraft.client.model;

public class PlayerModel<T> {
}
