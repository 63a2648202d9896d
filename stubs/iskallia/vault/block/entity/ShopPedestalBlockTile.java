// Stand-in for Vault Hunters: a vault shop pedestal holding an offered item and its price (currency stack and amount). Not the real code.
package iskallia.vault.block.entity;

import iskallia.vault.container.oversized.OverSizedItemStack;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ShopPedestalBlockTile extends BlockEntity {
    public static final BlockEntityType<ShopPedestalBlockTile> TYPE =
            BlockEntityType.Builder.m_155273_(ShopPedestalBlockTile::new).m_58966_(null);

    private ItemStack offer = ItemStack.f_41583_;
    private OverSizedItemStack currency;

    public ShopPedestalBlockTile(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

    public void setOffer(ItemStack offer, OverSizedItemStack currency) {
        this.offer = offer;
        this.currency = currency;
        this.m_6596_();
    }

    public ItemStack getOffer() { return offer; }

    public OverSizedItemStack getCurrency() { return currency; }

    /** The currency item (the price is the currency's amount). */
    public ItemStack getCurrencyStack() { return currency == null ? ItemStack.f_41583_ : currency.stack(); }
}
