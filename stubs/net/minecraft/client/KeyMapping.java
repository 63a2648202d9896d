// Stand-in for Minecraft 1.18.2: a named key binding; its held state and clicks are set by the host or a test. Not the real code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final InputConstants.Key key;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = type.m_84895_(keyCode);
    }

    /** getName */
    public String m_90860_() { return name; }

    /** Forge: the bound key */
    public InputConstants.Key getKey() { return key; }

    /** isDown */
    public boolean m_90857_() { return down; }

    /** setDown: a press also counts one click */
    public void m_7249_(boolean down) {
        if (down && !this.down) clicks++;
        this.down = down;
    }

    /** consumeClick */
    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
