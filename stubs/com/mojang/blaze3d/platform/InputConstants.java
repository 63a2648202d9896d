// Stand-in for Minecraft 1.18.2 (Blaze3D): keys; the keys held down are a set that the host or a test fills. Not the real code.
package com.mojang.blaze3d.platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class InputConstants {
    /** Key codes (KEYSYM) currently held; read by isKeyDown whatever the window. */
    public static final Set<Integer> DOWN = ConcurrentHashMap.newKeySet();

    /** isKeyDown */
    public static boolean m_84830_(long window, int key) { return DOWN.contains(key); }

    public record Key(Type type, int value) {
        /** getType */
        public Type m_84868_() { return type; }

        /** getValue */
        public int m_84873_() { return value; }
    }

    /**
     * getOrCreate makes a new Key; Minecraft caches them.
     */
    public enum Type {
        KEYSYM, SCANCODE, MOUSE;

        /** getOrCreate */
        public Key m_84895_(int value) { return new Key(this, value); }
    }
}
