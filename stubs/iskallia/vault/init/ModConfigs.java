// Stand-in for Vault Hunters: the loaded Vault Hunters configs the mod reads; the temporal shard pool starts with four registered modifiers. Not the real code.
package iskallia.vault.init;

import iskallia.vault.VaultMod;
import iskallia.vault.config.GreedConfig;
import iskallia.vault.config.MenuPlayerStatDescriptionConfig;
import iskallia.vault.config.TemporalShardConfig;
import iskallia.vault.core.vault.modifier.registry.VaultModifierRegistry;
import iskallia.vault.core.vault.modifier.spi.VaultModifier;

public class ModConfigs {
    public static TemporalShardConfig TEMPORAL_SHARD = new TemporalShardConfig();
    public static GreedConfig GREED = new GreedConfig();
    public static MenuPlayerStatDescriptionConfig MENU_PLAYER_STAT_DESCRIPTIONS = new MenuPlayerStatDescriptionConfig();

    static {
        String[][] defaults = {{"gilded", "Gilded"}, {"plentiful", "Plentiful"}, {"hoard", "Hoard"}, {"speed", "Speed"}};
        for (String[] d : defaults) {
            TEMPORAL_SHARD.getAllModifiers().add(VaultModifierRegistry.register(new VaultModifier<>(VaultMod.id(d[0]), d[1])).getId());
        }
    }
}
