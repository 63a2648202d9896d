// Stand-in for Vault Hunters: the cake objective with its cake count. Not the real code.
package iskallia.vault.core.vault.objective;

import iskallia.vault.core.data.key.FieldKey;

public class CakeObjective extends Objective {
    public static final FieldKey<Integer> COUNT = new FieldKey<>("count");
}
