// Stand-in for Minecraft 1.18.2: the game renderer; its shader getters give null here. Not the real code.
package net.minecraft.client.renderer;

public class GameRenderer {
    /** getPositionTexShader */
    public static ShaderInstance m_172817_() { return null; }
}
