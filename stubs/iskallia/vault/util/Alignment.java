// Stand-in for Vault Hunters: Alignment, TODO. Not the real code.
package iskallia.vault.util;

public class Alignment {
    public static class Horizontal {
    }
    public static class Vertical {
    }
}
