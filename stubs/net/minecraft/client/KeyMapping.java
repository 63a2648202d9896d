// Stand-in for Minecraft 1.18.2: a named key binding. Not the real code.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key key;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        // Name and category are ignored; Minecraft records the mapping by name.
        this.key = type.m_84895_(keyCode);
    }

    /** Forge: the bound key */
    public InputConstants.Key getKey() { return key; }
}
