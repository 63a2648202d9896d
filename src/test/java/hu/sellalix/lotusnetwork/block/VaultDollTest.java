/*
 * Follows a vault doll item through placement, saving, loading, rendering and breaking on a client
 * start, checking that the owner's profile and the item's full tag survive each step. Rendering
 * must leave the pose stack balanced and register one skin download for the allowed texture host.
 * After the skin is pointed at another host, no further download is registered.
 */
package hu.sellalix.lotusnetwork.block;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import hu.sellalix.lotusnetwork.block.entity.ModBlockEntities;
import hu.sellalix.lotusnetwork.block.entity.VaultDollBlockEntity;
import hu.sellalix.lotusnetwork.client.renderer.VaultDollBlockRenderer;
import iskallia.vault.init.ModItems;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.standin.Launcher;
import org.junit.jupiter.api.Test;

class VaultDollTest {
    @Test
    @SuppressWarnings("unchecked")
    void placedDollKeepsOwnerThroughSaveRenderAndBreak() {
        Launcher host = Launcher.start(Dist.CLIENT);
        ServerPlayer dev = host.player;
        // The profile tag has Name, Id and Properties.textures, a list with one entry whose Value
        // is the base64 texture JSON built by skin().
        CompoundTag profile = new CompoundTag(), tex = new CompoundTag(), props = new CompoundTag();
        profile.m_128359_("Name", "Dev");
        profile.m_128362_("Id", dev.m_142081_());
        tex.m_128359_("Value", skin("http://textures.minecraft.net/texture/dev"));
        ListTag list = new ListTag();
        list.add(tex);
        props.m_128365_("textures", list);
        profile.m_128365_("Properties", props);
        ItemStack doll = new ItemStack(ModItems.VAULT_DOLL);
        doll.m_41784_().m_128365_("playerProfile", profile);
        doll.m_41784_().m_128359_("completedBy", "Dev");
        // A copy of the tag taken before placing; the loaded block entity and the dropped item
        // must both match it.
        CompoundTag tag = doll.m_41783_().m_6426_();
        dev.m_21008_(InteractionHand.MAIN_HAND, doll);

        // As VaultDollItem_BlockPlaceMixin places it.
        BlockPos pos = new BlockPos(2, 64, 2);
        VaultDollBlock block = ModBlocks.VAULT_DOLL.get();
        // The placement state comes from a click on the top face of pos, so FACING is derived from
        // the player's orientation.
        BlockState state = block.m_5573_(new BlockPlaceContext(new UseOnContext(dev, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(2, 64, 2), Direction.UP, pos, false))));
        host.overworld.m_7731_(pos, state, 3);
        // setPlacedBy receives the stack while it still holds the doll; it is used up only
        // afterwards.
        block.m_6402_(host.overworld, pos, state, dev, doll);
        doll.m_41774_(1);

        assertEquals(Direction.SOUTH, state.m_61143_(VaultDollBlock.FACING));
        // A new block entity loaded from the placed one's saved data, so the checks below cover
        // the save and load round trip.
        VaultDollBlockEntity loaded = (VaultDollBlockEntity) ModBlockEntities.VAULT_DOLL.get().m_155264_(pos, state);
        loaded.m_142466_(host.overworld.m_7702_(pos).m_187482_());
        assertEquals(tag, loaded.getOriginalItemTag());
        assertEquals(dev.m_142081_(), loaded.getGameProfile().getId());

        PoseStack ps = new PoseStack();
        BlockEntityRenderer<VaultDollBlockEntity> renderer = ((BlockEntityRendererProvider<VaultDollBlockEntity>)
                host.renderers.blockEntityRenderers.get(ModBlockEntities.VAULT_DOLL.get())).m_173570_(new BlockEntityRendererProvider.Context());
        // Every render type gets an empty vertex consumer, so only pose handling and skin
        // registration are observed.
        renderer.m_6922_(loaded, 0f, ps, type -> new VertexConsumer() {}, 0, 0);
        // The pose stack must be back at its clear state, with each push matched by a pop.
        assertTrue(ps.m_85851_());
        // The first registered download must be the skin url from the profile.
        assertEquals("http://textures.minecraft.net/texture/dev", Minecraft.m_91087_().m_91109_().registered.get(0).getUrl());

        // Breaking the block must drop a doll item carrying the same tag as before placement.
        block.m_5707_(host.overworld, pos, state, dev);
        ItemStack drop = host.overworld.entities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).m_32055_()).findFirst().orElseThrow();
        assertSame(ModItems.VAULT_DOLL, drop.m_41720_());
        assertEquals(tag, drop.m_41783_());

        // A skin on any other host is not fetched; the doll keeps the default skin.
        tex.m_128359_("Value", skin("http://example.org/dev"));
        // The doll's current tag is set again, and the renderer cache is cleared so the skin is
        // resolved anew rather than reused.
        loaded.setOriginalItemTag(doll.m_41783_());
        VaultDollBlockRenderer.clearCache();
        renderer.m_6922_(loaded, 0f, ps, type -> new VertexConsumer() {}, 0, 0);
        // Still one registration: the second render added no download.
        assertEquals(1, Minecraft.m_91087_().m_91109_().registered.size());
    }

    /**
     * Builds a textures property value: JSON with a SKIN entry holding the given url, encoded in
     * base64.
     */
    static String skin(String url) {
        return Base64.getEncoder().encodeToString(
                ("{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}").getBytes(StandardCharsets.UTF_8));
    }
}
