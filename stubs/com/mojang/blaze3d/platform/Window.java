// Stand-in for Minecraft 1.18.2 (Blaze3D): the game window, a handle and a GUI size. Not the real code.
package com.mojang.blaze3d.platform;

/**
 * Fixed sizes; Minecraft computes them from the window.
 */
public class Window {
    /** getWindow: the native handle (always 1 here) */
    public long m_85439_() { return 1L; }

    /** getGuiScaledWidth */
    public int m_85445_() { return 427; }

    /** getGuiScaledHeight */
    public int m_85446_() { return 240; }
}
