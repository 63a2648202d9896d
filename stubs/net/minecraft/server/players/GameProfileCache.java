// Stand-in for Minecraft 1.18.2: known player profiles by (lower-case) name. Not the real code.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public class GameProfileCache {
    private final Map<String, GameProfile> profilesByName = new HashMap<>();

    /** add */
    public void m_10991_(GameProfile profile) {
        profilesByName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
    }

    /** get(name): case-insensitive */
    public Optional<GameProfile> m_10996_(String name) {
        return Optional.ofNullable(profilesByName.get(name.toLowerCase(Locale.ROOT)));
    }
}
