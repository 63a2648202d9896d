// Stand-in for Vault Hunters: ShopPedestalGenerationEvent, TODO. Not the real code.
package iskallia.vault.core.event.common;

public class ShopPedestalGenerationEvent {
    public static class Data {
    }
}
