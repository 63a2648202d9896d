// Stand-in for Vault Hunters: hands out a player's attribute snapshot. Not the real code.
package iskallia.vault.snapshot;

import net.minecraft.world.entity.LivingEntity;

public class AttributeSnapshotHelper {
    private static final AttributeSnapshotHelper INSTANCE = new AttributeSnapshotHelper();

    public static AttributeSnapshotHelper getInstance() { return INSTANCE; }

    public AttributeSnapshot getSnapshot(LivingEntity entity) { return new AttributeSnapshot(); }
}
