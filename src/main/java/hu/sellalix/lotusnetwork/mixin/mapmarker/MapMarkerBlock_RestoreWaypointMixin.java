/*
 * Keeps the vault's MAP_WAYPOINTS list in step with map marker blocks on the server. After m_6402_
 * finishes, a marker placed by a player whose block entity is a MapMarkerBlockEntity gets an entry
 * holding that entity's colour and the player's m_142081_ value. The placement is then announced
 * to the vault's listeners and a chime is scheduled. At the start of onDestroyedByPlayer the same
 * key is removed. Both hooks do nothing when VaultHelperGate blocks, on non-server levels, or
 * outside vault levels.
 */
package hu.sellalix.lotusnetwork.mixin.mapmarker;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.block.MapMarkerBlock;
import iskallia.vault.block.entity.MapMarkerBlockEntity;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.VaultUtils;
import iskallia.vault.core.vault.WaypointsList;
import iskallia.vault.core.vault.player.Listeners;
import iskallia.vault.util.ServerScheduler;
import iskallia.vault.world.data.ServerVaults;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Server-side waypoint bookkeeping for {@link MapMarkerBlock}: placing a marker in a vault adds a
 * {@code Vault.MAP_WAYPOINTS} entry for it, breaking it removes the entry.
 */
@Mixin(value = MapMarkerBlock.class, remap = false)
public abstract class MapMarkerBlock_RestoreWaypointMixin {

    @Inject(method = "m_6402_", at = @At("TAIL"), remap = false)
    private void lotus$addWaypointOnPlace(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack, CallbackInfo ci) {
        if (VaultHelperGate.isBlockedHere()) return;

        if (!(level instanceof ServerLevel)) return;
        if (!VaultUtils.isVaultLevel(level)) return;

        if (placer instanceof Player player) {
            BlockEntity be = level.m_7702_(pos);
            if (be instanceof MapMarkerBlockEntity marker) {
                // Placing and breaking both build the key with pos.m_7949_(), so a break at the
                // same position targets the entry that placement wrote.
                BlockPos key = pos.m_7949_();
                int colour = marker.getColour();

                // The announcement is called after modifyIfPresent returns, not from inside it, so
                // it runs whenever a vault is found for the level.
                ServerVaults.get(level).ifPresent(vault -> {
                    vault.modifyIfPresent(Vault.MAP_WAYPOINTS, waypoints -> {
                        waypoints.put(key, new WaypointsList.Waypoint(colour, player.m_142081_()));
                        return waypoints;
                    });
                    lotus$announcePlacement(level, key, vault, player, colour);
                });
            }
        }
    }

    /**
     * At HEAD the entry is removed before the original method runs and whatever it returns. Unlike
     * placement, there is no check on the placer or the block entity.
     */
    @Inject(method = "onDestroyedByPlayer", at = @At("HEAD"), remap = false)
    private void lotus$removeWaypointOnBreak(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid, CallbackInfoReturnable<Boolean> cir) {
        if (VaultHelperGate.isBlockedHere()) return;

        if (!(level instanceof ServerLevel)) return;
        if (!VaultUtils.isVaultLevel(level)) return;

        BlockPos key = pos.m_7949_();
        ServerVaults.get(level).ifPresent(vault ->
                vault.modifyIfPresent(Vault.MAP_WAYPOINTS, waypoints -> {
                    waypoints.remove(key);
                    return waypoints;
                }));
    }

    /**
     * Placement feedback: announce the placement to every player in the vault and chime at
     * rising pitch, three times, spaced 3 ticks apart.
     */
    @Unique
    private void lotus$announcePlacement(Level level, BlockPos pos, Vault vault, Player placer, int colour) {
        // A vault without LISTENERS skips the messages but still plays the chime below.
        Listeners listeners = vault.get(Vault.LISTENERS);
        if (listeners != null) {
            listeners.getAll().forEach(listener ->
                    listener.getPlayer().ifPresent(p ->
                            p.m_5661_(
                                    placer.m_7755_().m_6881_()
                                            .m_7220_(new TextComponent(" placed a marker"))
                                            .m_130948_(Style.f_131099_.m_178520_(colour)),
                                    true)));
        }

        // Iterations 0, 1 and 2 give pitches 0.5, 0.6 and 0.7 at delays of 0, 3 and 6 ticks. Each
        // iteration has its own pitch local, so every scheduled task keeps its own value.
        for (int i = 0; i < 3; i++) {
            float pitch = 0.5F + i * 0.1F;
            ServerScheduler.INSTANCE.schedule(i * 3, () ->
                    level.m_5594_(null, pos, SoundEvents.f_12211_, SoundSource.BLOCKS, 1.0F, pitch));
        }
    }
}
