// Stand-in for Vault Hunters: the card essence extractor screen's cost line. Not the real code.
package iskallia.vault.client.gui.screen.block;

import iskallia.vault.config.CardEssenceExtractorConfig;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class CardEssenceExtractorScreen {
    public List<Component> getJuiceCostInfo(CardEssenceExtractorConfig.TierConfig config) {
        return List.of(new TextComponent("Essence per upgrade: " + config.getEssencePerUpgrade()));
    }
}
