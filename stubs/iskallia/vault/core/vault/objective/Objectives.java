// Stand-in for Vault Hunters: a vault's objectives and the key naming the objective kind. Not the real code.
package iskallia.vault.core.vault.objective;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.FieldKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class Objectives extends DataObject<Objectives> {
    public static final FieldKey<String> KEY = new FieldKey<>("key");

    private final List<Objective> all = new ArrayList<>();

    public Objectives add(Objective objective) { all.add(objective); return this; }

    public <T extends Objective> Optional<T> findFirst(Class<T> type) {
        return all.stream().filter(type::isInstance).map(type::cast).findFirst();
    }
}
