package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.block.ModBlocks;
import hu.sellalix.lotusnetwork.block.VaultDollBlock;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.item.VaultDollItem;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Places the {@link VaultDollBlock} directly into the world when a completed Vault Doll
 * is used on a block face.
 */
@Mixin(value = VaultDollItem.class, remap = false)
public class VaultDollItem_BlockPlaceMixin {

    /**
     * Intercepts using the doll on a block and, when the doll is completed and the
     * user is its owner, places the {@link VaultDollBlock} at the targeted position.
     * Dolls that are not completed fall through to the original handler.
     */
    @Inject(method = "m_6225_", at = @At("HEAD"), cancellable = true, remap = false)
    private void lotus$interceptDollPlace(UseOnContext useOnCtx,
                                          CallbackInfoReturnable<InteractionResult> cir) {
        // Returning without setting a value lets the original handler run, so a blocked context
        // behaves as if this mixin were absent.
        if (VaultHelperGate.isBlockedHere()) return;
        final ItemStack stack = useOnCtx.m_43722_();

        // Must be a completed doll
        if (!stack.m_41782_() || stack.m_41783_() == null) return;
        // A missing key reads as an empty string, so an absent completedBy also falls through to
        // the original handler.
        String completedBy = stack.m_41783_().m_128461_("completedBy");
        if (completedBy.isEmpty()) return;

        // Owner check
        CompoundTag playerProfileTag = stack.m_41783_().m_128469_("playerProfile");
        // Dolls with no stored owner id skip the owner check entirely and can be placed by anyone.
        if (playerProfileTag.m_128441_("Id")) {
            Object rawIdTag = playerProfileTag.m_128423_("Id");
            // A tag of any other type yields null here and is treated as an unreadable owner.
            int[] arr = rawIdTag instanceof IntArrayTag ? ((IntArrayTag) rawIdTag).m_128648_() : null;
            // An owner id that cannot be read matches no player.
            UUID ownerUUID = (arr != null && arr.length == 4)
                    ? new UUID(
                            (long) arr[0] << 32 | (arr[1] & 0xffffffffL),
                            (long) arr[2] << 32 | (arr[3] & 0xffffffffL))
                    : null;
            // With no player in the context, the owner check is skipped and placement continues.
            if (useOnCtx.m_43723_() != null
                    && (ownerUUID == null || !useOnCtx.m_43723_().m_142081_().equals(ownerUUID))) {
                useOnCtx.m_43723_().m_5661_(
                        new TextComponent("This Vault Doll belongs to someone else.")
                                .m_130940_(ChatFormatting.RED), true);
                cir.setReturnValue(InteractionResult.FAIL);
                return;
            }
        }

        // The owner check runs on both sides so the client also shows the refusal; only the server
        // places the block.
        Level level = useOnCtx.m_43725_();
        if (!(level instanceof ServerLevel)) {
            // SUCCESS on the client swings the hand, while the server does the actual placement.
            cir.setReturnValue(InteractionResult.SUCCESS);
            return;
        }

        net.minecraft.world.entity.player.Player clientPlayer = useOnCtx.m_43723_();
        if (!(clientPlayer instanceof ServerPlayer player)) {
            cir.setReturnValue(InteractionResult.PASS);
            return;
        }

        // Place into the clicked block if its shape is empty, otherwise next to it
        BlockPos clicked = useOnCtx.m_8083_();
        Direction face = useOnCtx.m_43719_();
        // A block with an empty collision shape is replaced in place; otherwise the doll goes on
        // the clicked face's neighbour.
        BlockPos placementPos = level.m_8055_(clicked).m_60808_(level, clicked).m_83281_() ? clicked : clicked.m_142300_(face);

        BlockPlaceContext placeCtx = new BlockPlaceContext(useOnCtx);
        VaultDollBlock vaultDollBlock = (VaultDollBlock) ModBlocks.VAULT_DOLL.get();
        // The state comes from a context built on the original use, so it reflects the clicked
        // face and player facing, not placementPos.
        BlockState state = vaultDollBlock.m_5573_(placeCtx);

        if (state == null) {
            // No valid placement state
            cir.setReturnValue(InteractionResult.FAIL);
            return;
        }

        if (!level.m_8055_(placementPos).m_60629_(placeCtx)) {
            cir.setReturnValue(InteractionResult.FAIL);
            return;
        }

        // Flag 3 updates neighbours and sends the change to clients. Outside the world nothing is
        // placed, and the doll stays in hand.
        if (!level.m_7731_(placementPos, state, 3)) {
            cir.setReturnValue(InteractionResult.FAIL);
            return;
        }
        // Called after the block exists so the block can copy data from the stack before it is
        // shrunk.
        vaultDollBlock.m_6402_(level, placementPos, state, player, stack);

        // Creative players keep the doll.
        if (!player.m_7500_()) {
            stack.m_41774_(1);
        }

        cir.setReturnValue(InteractionResult.CONSUME);
    }
}
