// Stand-in for Vault Hunters: the vault exit screen's xp figures (the run's xp and the greed bonus). Not the real code.
package iskallia.vault.client.gui.screen.summary;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class VaultExitContainerScreenData {
    private static int vaultXp;
    private static float greedXpBonus;

    public static void update(int xp, float greedBonus) {
        vaultXp = xp;
        greedXpBonus = greedBonus;
    }

    /** The run's xp raised by the greed bonus, e.g. 100 with 0.1 gives 110. */
    public static int applyGreedXpBonus() { return Math.round(vaultXp * (1.0F + greedXpBonus)); }

    /** A fresh, mutable list. */
    public static List<Component> getXpReceipt() {
        List<Component> lines = new ArrayList<>();
        lines.add(new TextComponent("Vault xp: " + applyGreedXpBonus()));
        return lines;
    }
}
