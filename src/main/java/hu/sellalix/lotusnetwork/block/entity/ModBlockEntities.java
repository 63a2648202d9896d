/*
 * Registers the block entity types for the statues, the cauldron, the plaque and the doll. Each
 * supplier runs during block entity registration and calls get() on ModBlocks entries. That only
 * resolves because blocks are registered before block entities. Every type is built with a null
 * data-fixer type. The plaque factory reads LOTUS_PLAQUE.get() only when a plaque entity is
 * created, after this registration, so its reference to its own field resolves.
 */
package hu.sellalix.lotusnetwork.block.entity;

import hu.sellalix.lotusnetwork.block.ModBlocks;
import hu.sellalix.lotusnetwork.plaque.block.entity.LotusPlaqueTileEntity;
import hu.sellalix.lotusnetwork.statue.block.entity.LootStatueBlockEntity;
import hu.sellalix.lotusnetwork.statue.block.entity.StatueCauldronBlockEntity;

import iskallia.vault.block.entity.SoulPlaqueTileEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, "lotusnetwork");

    /** One type serves the four statue blocks. */
    public static final RegistryObject<BlockEntityType<LootStatueBlockEntity>> LOOT_STATUE =
            BLOCK_ENTITIES.register("loot_statue", () -> BlockEntityType.Builder.m_155273_(LootStatueBlockEntity::new,
                    ModBlocks.LOOT_STATUE_VAULT.get(), ModBlocks.LOOT_STATUE_GIFT.get(),
                    ModBlocks.LOOT_STATUE_GIFT_MEGA.get(), ModBlocks.LOOT_STATUE_ARENA.get()).m_58966_(null));

    /**
     * The cauldron entity is bound to the single STATUE_CAULDRON block.
     */
    public static final RegistryObject<BlockEntityType<StatueCauldronBlockEntity>> STATUE_CAULDRON =
            BLOCK_ENTITIES.register("statue_cauldron", () -> BlockEntityType.Builder.m_155273_(StatueCauldronBlockEntity::new,
                    ModBlocks.STATUE_CAULDRON.get()).m_58966_(null));

    /**
     * Typed as Vault Hunters' plaque entity (its renderer is reused), but built as
     * LotusPlaqueTileEntity so the plaque block's instanceof checks hold.
     */
    public static final RegistryObject<BlockEntityType<SoulPlaqueTileEntity>> LOTUS_PLAQUE =
            BLOCK_ENTITIES.register("lotus_plaque", () -> BlockEntityType.Builder.<SoulPlaqueTileEntity>m_155273_(
                    (pos, state) -> new LotusPlaqueTileEntity(ModBlockEntities.LOTUS_PLAQUE.get(), pos, state),
                    ModBlocks.LOTUS_PLAQUE.get()).m_58966_(null));

    /**
     * VaultDollBlockEntity's constructor reads this same object, so a doll entity can only be
     * created once this type is registered.
     */
    public static final RegistryObject<BlockEntityType<VaultDollBlockEntity>> VAULT_DOLL =
            BLOCK_ENTITIES.register("vault_doll", () -> BlockEntityType.Builder.m_155273_(VaultDollBlockEntity::new,
                    ModBlocks.VAULT_DOLL.get()).m_58966_(null));
}
