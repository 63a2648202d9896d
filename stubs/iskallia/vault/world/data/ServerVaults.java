// Stand-in for Vault Hunters: the vault running in each level. Not the real code.
package iskallia.vault.world.data;

import iskallia.vault.core.vault.Vault;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.level.Level;

public class ServerVaults {
    private static final Map<Level, Vault> VAULTS = Collections.synchronizedMap(new WeakHashMap<>());

    public static Optional<Vault> get(Level level) { return Optional.ofNullable(VAULTS.get(level)); }

    public static Vault add(Level level, Vault vault) { VAULTS.put(level, vault); return vault; }

    public static void remove(Level level) { VAULTS.remove(level); }
}
