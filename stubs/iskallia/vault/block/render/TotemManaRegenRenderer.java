// Stand-in for Vault Hunters: TotemManaRegenRenderer, TODO. Not the real code.
package iskallia.vault.block.render;

public class TotemManaRegenRenderer {
}
