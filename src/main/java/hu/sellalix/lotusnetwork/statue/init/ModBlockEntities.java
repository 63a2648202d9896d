/*
 * Re-exports the block entity type registry objects of the main block entity registry under names
 * in this package. Each constant holds the same RegistryObject reference as its source field and
 * registers nothing itself.
 */
package hu.sellalix.lotusnetwork.statue.init;

import hu.sellalix.lotusnetwork.statue.block.entity.LootStatueBlockEntity;
import hu.sellalix.lotusnetwork.statue.block.entity.StatueCauldronBlockEntity;

import iskallia.vault.block.entity.SoulPlaqueTileEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final RegistryObject<BlockEntityType<LootStatueBlockEntity>> LOOT_STATUE_BLOCK_ENTITY =
            hu.sellalix.lotusnetwork.block.entity.ModBlockEntities.LOOT_STATUE;

    public static final RegistryObject<BlockEntityType<StatueCauldronBlockEntity>> STATUE_CAULDRON_BLOCK_ENTITY =
            hu.sellalix.lotusnetwork.block.entity.ModBlockEntities.STATUE_CAULDRON;

    /**
     * The plaque entry is typed with the vault library's SoulPlaqueTileEntity class.
     */
    public static final RegistryObject<BlockEntityType<SoulPlaqueTileEntity>> LOTUS_PLAQUE_BLOCK_ENTITY =
            hu.sellalix.lotusnetwork.block.entity.ModBlockEntities.LOTUS_PLAQUE;
}
