// Stand-in for Vault Hunters: the vault the client is in, if any. Not the real code.
package iskallia.vault.core.vault;

import java.util.Optional;

public class ClientVaults {
    private static Vault active;

    public static Optional<Vault> getActive() { return Optional.ofNullable(active); }

    public static void setActive(Vault vault) { active = vault; }
}
