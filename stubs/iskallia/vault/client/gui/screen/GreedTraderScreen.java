// Stand-in for Vault Hunters: GreedTraderScreen, TODO. Not the real code.
package iskallia.vault.client.gui.screen;

public class GreedTraderScreen {
    public static class Quests {
    }
}
