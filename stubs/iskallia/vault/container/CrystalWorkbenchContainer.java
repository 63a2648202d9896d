// Stand-in for Vault Hunters: CrystalWorkbenchContainer, TODO. Not the real code.
package iskallia.vault.container;

public class CrystalWorkbenchContainer {
    public static class CrystalWorkbenchSlot {
    }
}
