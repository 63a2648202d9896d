// Stand-in for Vault Hunters: the listeners of a vault. Not the real code.
package iskallia.vault.core.vault.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Listeners {
    private final List<Listener> all = new ArrayList<>();

    public Listeners add(Listener listener) { all.add(listener); return this; }

    public Collection<Listener> getAll() { return all; }
}
