// Stand-in for Vault Hunters: TotemMobDamageRenderer, TODO. Not the real code.
package iskallia.vault.block.render;

public class TotemMobDamageRenderer {
}
