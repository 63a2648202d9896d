// Stand-in for Vault Hunters: TotemGlowRenderer, TODO. Not the real code.
package iskallia.vault.block.render;

public class TotemGlowRenderer {
}
