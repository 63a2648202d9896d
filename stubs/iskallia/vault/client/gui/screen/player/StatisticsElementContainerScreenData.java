// Stand-in for Vault Hunters: StatisticsElementContainerScreenData, TODO. Not the real code.
package iskallia.vault.client.gui.screen.player;

public class StatisticsElementContainerScreenData {
}
