// Stand-in for Vault Hunters: each player's prestige tree, kept by UUID. Not the real code.
package iskallia.vault.skill.prestige.helper;

import iskallia.vault.skill.tree.PrestigeTree;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class PrestigeHelper {
    private static final Map<UUID, PrestigeTree> TREES = new HashMap<>();

    /** An empty tree on first use. */
    public static PrestigeTree getPrestige(Player player) {
        return TREES.computeIfAbsent(player.m_142081_(), id -> new PrestigeTree());
    }

    public static boolean arePrestigePowersDisabled(Player player) { return false; }
}
