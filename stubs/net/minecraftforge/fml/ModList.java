// Stand-in for Forge: the ids of the mods the stand-in host loads (never "vaulthelper" unless a test adds it). Not the real code.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModList {
    private static final List<String> HOST_MODS =
            List.of("minecraft", "forge", "the_vault", "geckolib3", "curios", "sophisticatedbackpacks", "lotusnetwork");
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = new HashSet<>(HOST_MODS);

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    /** For tests only: pretend another mod (e.g. "vaulthelper") is loaded. */
    public void addLoadedForTest(String modId) { loaded.add(modId); }

    public void removeLoadedForTest(String modId) { loaded.remove(modId); }

    /** Back to the host's own mods; the launcher calls this on every start. */
    public void resetToHost() {
        loaded.clear();
        loaded.addAll(HOST_MODS);
    }
}
