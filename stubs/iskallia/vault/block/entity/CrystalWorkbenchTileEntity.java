// Stand-in for Vault Hunters: the crystal workbench (input crystal, unique ingredient slots, output crystal). Not the real code.
package iskallia.vault.block.entity;

import iskallia.vault.container.oversized.OverSizedInventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CrystalWorkbenchTileEntity extends BlockEntity {
    public static final BlockEntityType<CrystalWorkbenchTileEntity> TYPE =
            BlockEntityType.Builder.m_155273_(CrystalWorkbenchTileEntity::new).m_58966_(null);

    private final OverSizedInventory input = new OverSizedInventory(1, this);
    private final OverSizedInventory uniqueIngredients = new OverSizedInventory.FilteredInsert(6, this, (slot, stack) -> true);
    private final OverSizedInventory output = new OverSizedInventory(1, this);

    public CrystalWorkbenchTileEntity(BlockPos pos, BlockState state) { super(TYPE, pos, state); }

    /** Rebuilds the output preview: a copy of the input crystal here. */
    public void updateExecutors() { output.m_6836_(0, input.m_8020_(0).m_41777_()); }

    /** Uses up the input crystal when the output is taken. */
    public void consumeResources(Player player) { input.m_6836_(0, ItemStack.f_41583_); }
}
