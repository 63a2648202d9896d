/*
 * Adds the vault's MAP_WAYPOINTS markers to VaultMapOverlayModule's hud drawing, hooked into
 * renderVault just before its VaultUtils.isPvPVault call. The map data comes from
 * lotus$resolveMapData, which reads the local player's discovered-room stats and passes them to
 * VaultMapDataCache. Each waypoint is placed like on the in-game map element: divided by 47, taken
 * relative to the centre and scaled by 8, rotated by the vault's facing, then shifted by the
 * rotated waypoint offset. Markers use the waypoint's colour, with MAP_OVERLAY_OPACITY as alpha.
 */
package hu.sellalix.lotusnetwork.mixin.mapmarker;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.VaultMod;
import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.overlay.VaultMapOverlay;
import iskallia.vault.client.map.VaultMapData;
import iskallia.vault.client.map.VaultMapDataCache;
import iskallia.vault.client.render.hud.module.context.ModuleRenderContext;
import iskallia.vault.client.render.hud.module.vault.VaultMapOverlayModule;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.WaypointsList;
import iskallia.vault.core.vault.WorldManager;
import iskallia.vault.core.vault.player.Listener;
import iskallia.vault.core.vault.stat.DetailedRoomStat;
import iskallia.vault.core.vault.stat.DiscoveredRoomStat;
import iskallia.vault.core.vault.stat.DiscoveredTunnelStat;
import iskallia.vault.core.vault.stat.StatCollector;
import iskallia.vault.core.vault.stat.StatsCollector;
import iskallia.vault.init.ModOptions;
import iskallia.vault.init.ModTextureAtlases;
import iskallia.vault.util.VectorHelper;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws each placed {@code Vault.MAP_WAYPOINTS} marker onto the top-down
 * {@link VaultMapOverlayModule} hud module, using the map overlay opacity.
 */
@Mixin(value = VaultMapOverlayModule.class, remap = false)
public abstract class VaultMapOverlayModule_RenderWaypointsMixin {

    @Inject(method = "renderVault", at = @At(value = "INVOKE", target = "Liskallia/vault/core/vault/VaultUtils;isPvPVault(Liskallia/vault/core/vault/Vault;)Z", remap = false), remap = false)
    private void lotus$renderLegacyWaypoints(ModuleRenderContext context, Vault vault, Listener listener, CallbackInfo ci) {
        if (VaultHelperGate.isBlockedHere()) return;

        WaypointsList vaultWaypoints = vault.get(Vault.MAP_WAYPOINTS);
        if (vaultWaypoints == null) return;

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Without a local player there is no stat entry to look up, so nothing is drawn.
        if (player == null) return;

        VaultMapData mapData = lotus$resolveMapData(vault, player);
        // A null result from the resolver and empty map data are handled the same way: no markers.
        if (mapData == null || mapData.isEmpty()) return;

        float mapCenterX = mapData.getCenterX();
        float mapCenterZ = mapData.getCenterZ();
        float scaleFactor = 8.0F;
        Direction direction = vault.getOptional(Vault.WORLD)
                .map(manager -> manager.getOr(WorldManager.FACING, Direction.NORTH))
                .orElse(Direction.NORTH);
        float rotationOffset = 180.0F - direction.m_122435_();

        // Read once per call and used as the alpha for every marker in this pass.
        float overlayAlpha = ModOptions.MAP_OVERLAY_OPACITY.getValue();
        PoseStack poseStack = context.getPoseStack();

        for (Map.Entry<BlockPos, WaypointsList.Waypoint> entry : vaultWaypoints.entrySet()) {
            BlockPos pos = entry.getKey();
            float blockX = pos.m_123341_() / 47.0F;
            float blockZ = pos.m_123343_() / 47.0F;

            // Example: a block z of 940 gives 940 / 47 = 20; with a map centre z of 18 the value
            // before rotation is (20 - 18) * 8 = 16.
            float relX = (blockX - mapCenterX) * scaleFactor;
            float relZ = (blockZ - mapCenterZ) * scaleFactor;
            Vec2 rotated = VectorHelper.rotateDegrees(new Vec2(relX, relZ), rotationOffset);
            Vec2 offset = VectorHelper.rotateDegrees(VaultMapOverlay.getWaypointOffset(direction), rotationOffset);
            relX = rotated.f_82470_ + offset.f_82470_;
            relZ = rotated.f_82471_ + offset.f_82471_;

            // The atlas region is rebuilt for each waypoint from the same id.
            TextureAtlasRegion tex = TextureAtlasRegion.of(ModTextureAtlases.VAULT_MAP, VaultMod.id("gui/map/marker"));
            int colour = entry.getValue().getColour();
            // For a colour of 0x00FF40 this gives r = 0.0, g = 1.0, b = 64/255 ≈ 0.251; bits above
            // the low 24 are dropped.
            float r = ((colour >> 16) & 0xFF) / 255.0F;
            float g = ((colour >> 8) & 0xFF) / 255.0F;
            float b = (colour & 0xFF) / 255.0F;

            RenderSystem.m_157429_(r, g, b, overlayAlpha);
            ScreenRenderers.getImmediate().render(tex, poseStack, Spatials.positionXYZ((int) (relX - 2.5F), (int) (relZ - 2.5F), 10));
            // The reset to all ones sets alpha back to 1.0, so the overlay opacity does not carry
            // into later rendering.
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /**
     * Resolves the discovered-room {@link VaultMapData} for {@code player} from the vault's stats,
     * or {@code null} when the stats, the player's stat entry or its discovered rooms are missing.
     */
    @Unique
    private static VaultMapData lotus$resolveMapData(Vault vault, LocalPlayer player) {
        StatsCollector stats = vault.get(Vault.STATS);
        // A missing collector and a collector whose getMap() is null both end resolution with
        // null.
        if (stats == null || stats.getMap() == null) return null;
        StatCollector stat = stats.get(player.m_142081_());
        // Stats are looked up by the local player's m_142081_ value, so only that player's
        // discovered rooms make up the map.
        if (stat == null) return null;
        DiscoveredRoomStat rooms = stat.get(StatCollector.ROOMS_DISCOVERED);
        if (rooms == null) return null;
        // Tunnels and detailed rooms are not null-checked: whatever the stat returns, null
        // included, goes to getOrBuild.
        DiscoveredTunnelStat tunnels = stat.get(StatCollector.DISCOVERED_TUNNELS);
        DetailedRoomStat detailed = stat.getDetailedRoomsDiscovered();
        return VaultMapDataCache.getOrBuild(vault, rooms, tunnels, detailed);
    }
}
