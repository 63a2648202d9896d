// Stand-in for Vault Hunters: the vault's world settings (facing). Not the real code.
package iskallia.vault.core.vault;

import iskallia.vault.core.data.DataObject;
import iskallia.vault.core.data.key.FieldKey;

import net.minecraft.core.Direction;

public class WorldManager extends DataObject<WorldManager> {
    public static final FieldKey<Direction> FACING = new FieldKey<>("facing");
}
