// Stand-in for Forge: keeps the key mappings mods register. Not the real code.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;

public class ClientRegistry {
    public static final List<KeyMapping> KEY_BINDINGS = new ArrayList<>();

    public static void registerKeyBinding(KeyMapping key) { KEY_BINDINGS.add(key); }
}
