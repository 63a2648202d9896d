// Stand-in for Vault Hunters: fired when a listener leaves a vault. Not the real code.
package iskallia.vault.core.event.common;

import iskallia.vault.core.event.Event;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.player.Listener;

public class ListenerLeaveEvent extends Event<ListenerLeaveEvent.Data> {
    public static class Data {
        private final Vault vault;
        private final Listener listener;

        public Data(Vault vault, Listener listener) { this.vault = vault; this.listener = listener; }

        public Vault getVault() { return vault; }

        public Listener getListener() { return listener; }
    }
}
