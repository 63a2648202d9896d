// Stand-in for Vault Hunters: HUD anchor sides. Not the real code.
package iskallia.vault.util;

public class Alignment {
    public enum Horizontal { LEFT, CENTER, RIGHT }

    public enum Vertical { TOP, MIDDLE, BOTTOM }
}
