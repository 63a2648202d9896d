/*
 * Declares the mod's seven blocks on one deferred register that LotusNetwork attaches to the mod
 * bus, so each supplier runs only when block registration fires. The four statues share
 * LootStatueBlock and differ only in the loot config name passed in, while the cauldron, plaque
 * and doll have their own classes. The RegistryObject fields resolve only after that registration,
 * which is why ModBlockEntities reads them inside its own suppliers.
 */
package hu.sellalix.lotusnetwork.block;

import hu.sellalix.lotusnetwork.plaque.block.LotusPlaqueBlock;
import hu.sellalix.lotusnetwork.statue.block.LootStatueBlock;
import hu.sellalix.lotusnetwork.statue.block.StatueCauldronBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Block names equal the BlockItem names in item.ModItems (and the cauldron's point table);
     * the vault doll has no item of its own. Each statue reads the loot config of that name.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "lotusnetwork");

    public static final RegistryObject<LootStatueBlock> LOOT_STATUE_VAULT =
            BLOCKS.register("loot_statue_vault", () -> new LootStatueBlock(statueProperties(), "lotus_statue_vault"));

    public static final RegistryObject<LootStatueBlock> LOOT_STATUE_GIFT =
            BLOCKS.register("loot_statue_gift", () -> new LootStatueBlock(statueProperties(), "lotus_statue_gift"));

    public static final RegistryObject<LootStatueBlock> LOOT_STATUE_GIFT_MEGA =
            BLOCKS.register("loot_statue_gift_mega", () -> new LootStatueBlock(statueProperties(), "lotus_statue_mega_gift"));

    public static final RegistryObject<LootStatueBlock> LOOT_STATUE_ARENA =
            BLOCKS.register("loot_statue_arena", () -> new LootStatueBlock(statueProperties(), "lotus_statue_arena"));

    /**
     * The cauldron gets a strength of 2.0 against the statues' 1.0, so it takes longer to break.
     */
    public static final RegistryObject<StatueCauldronBlock> STATUE_CAULDRON =
            BLOCKS.register("statue_cauldron", () -> new StatueCauldronBlock(
                    BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(2.0F).m_60955_()));

    public static final RegistryObject<LotusPlaqueBlock> LOTUS_PLAQUE =
            BLOCKS.register("lotus_plaque", LotusPlaqueBlock::new);

    public static final RegistryObject<VaultDollBlock> VAULT_DOLL =
            BLOCKS.register("vault_doll", VaultDollBlock::new);

    /**
     * Builds a new Properties object on every call, so the four statues never share one instance.
     */
    private static BlockBehaviour.Properties statueProperties() {
        return BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(1.0F).m_60955_();
    }
}
