// Stand-in for Mixin: records the mixin config names that are added (nothing is applied). Not the real code.
package org.spongepowered.asm.mixin;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Mixins {
    private static final Set<String> CONFIGS = new LinkedHashSet<>();

    public static void addConfiguration(String config) { CONFIGS.add(config); }

    public static void addConfigurations(String... configs) {
        for (String c : configs) addConfiguration(c);
    }

    public static Set<String> getConfigNames() { return Set.copyOf(CONFIGS); }
}
