// Stand-in for Vault Hunters: PlayerGreedTraderData, TODO. Not the real code.
package iskallia.vault.world.data;

public class PlayerGreedTraderData {
    public static class TradeOffer {
    }
}
