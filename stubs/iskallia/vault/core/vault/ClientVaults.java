// Stand-in for Vault Hunters: ClientVaults, TODO. Not the real code.
package iskallia.vault.core.vault;

public class ClientVaults {
}
