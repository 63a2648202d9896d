// Stand-in for Vault Hunters: the vault doll item (its use on a block is where the Lotus mixin places the doll block). Not the real code.
package iskallia.vault.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public class VaultDollItem extends Item {
    public VaultDollItem(Item.Properties properties) { super(properties); }

    @Override
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
}
