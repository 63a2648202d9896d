// Stand-in for Vault Hunters: the base of vault objectives (a key -> value holder). Not the real code.
package iskallia.vault.core.vault.objective;

import iskallia.vault.core.data.DataObject;

public abstract class Objective extends DataObject<Objective> {
}
