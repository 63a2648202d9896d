// Stand-in for Vault Hunters: the settings of one added vault modifier (ticks left). Not the real code.
package iskallia.vault.core.vault.modifier.spi;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.FieldKey;

public class ModifierContext extends DataObject<ModifierContext> {
    public static final FieldKey<Integer> TICKS_LEFT = new FieldKey<>("ticks_left");
}
