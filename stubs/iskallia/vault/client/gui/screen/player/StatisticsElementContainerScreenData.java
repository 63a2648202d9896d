// Stand-in for Vault Hunters: the rows of the player statistics screen; Vault Hunters' own rows are not stood in. Not the real code.
package iskallia.vault.client.gui.screen.player;

import iskallia.vault.client.gui.screen.player.element.StatLabelElementBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class StatisticsElementContainerScreenData {
    protected Player player;

    public StatisticsElementContainerScreenData(Player player) { this.player = player; }

    public List<StatLabelElementBuilder<?>> getStatListPlayer() { return new ArrayList<>(); }
}
