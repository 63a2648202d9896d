/*
 * Overlays the vault's MAP_WAYPOINTS markers on the in-game vault map element, hooking render just
 * before its VaultUtils.isPvPVault call. Each waypoint's block position is divided by 47, taken
 * relative to the map centre and scaled by 8, rotated by the vault's facing, shifted by the
 * rotated waypoint offset, and drawn with its own colour. The shadowed vault and mapData fields
 * are only read.
 */
package hu.sellalix.lotusnetwork.mixin.mapmarker;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.VaultMod;
import iskallia.vault.client.atlas.TextureAtlasRegion;
import iskallia.vault.client.gui.framework.ScreenRenderers;
import iskallia.vault.client.gui.framework.render.spi.IElementRenderer;
import iskallia.vault.client.gui.framework.spatial.Spatials;
import iskallia.vault.client.gui.overlay.VaultMapOverlay;
import iskallia.vault.client.gui.screen.map.IngameVaultMapElement;
import iskallia.vault.client.map.VaultMapData;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.WaypointsList;
import iskallia.vault.core.vault.WorldManager;
import iskallia.vault.init.ModTextureAtlases;
import iskallia.vault.util.VectorHelper;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws the vault's placed waypoint markers onto
 * {@link iskallia.vault.client.gui.screen.map.IngameVaultMapElement}, just before its PvP-vault check.
 */
@Mixin(value = IngameVaultMapElement.class, remap = false)
public abstract class IngameVaultMapElement_RenderWaypointsMixin {

    @Shadow @Final private Vault vault;
    @Shadow private VaultMapData mapData;

    private static final ResourceLocation LOTUS$MARKER_ID = VaultMod.id("gui/map/marker");

    @Inject(method = "render", at = @At(value = "INVOKE", target = "Liskallia/vault/core/vault/VaultUtils;isPvPVault(Liskallia/vault/core/vault/Vault;)Z", remap = false), remap = false)
    private void lotus$renderLegacyWaypoints(IElementRenderer renderer, PoseStack poseStack, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (VaultHelperGate.isBlockedHere()) return;

        WaypointsList list = this.vault.get(Vault.MAP_WAYPOINTS);
        // A missing waypoint list, missing map data or an empty map ends the hook before anything
        // is drawn.
        if (list == null || this.mapData == null || this.mapData.isEmpty()) {
            return;
        }

        float mapCenterX = this.mapData.getCenterX();
        float mapCenterZ = this.mapData.getCenterZ();
        float scaleFactor = 8.0F;
        // Falls back to NORTH when the vault has no WORLD entry or that manager has no FACING, so
        // a rotation angle always exists.
        Direction direction = this.vault.getOptional(Vault.WORLD)
                .map(manager -> manager.getOr(WorldManager.FACING, Direction.NORTH))
                .orElse(Direction.NORTH);
        float rotationOffset = 180.0F - direction.m_122435_();

        for (Map.Entry<BlockPos, WaypointsList.Waypoint> entry : list.entrySet()) {
            BlockPos pos = entry.getKey();
            // Example: a block x of 470 gives 470 / 47 = 10; with a map centre x of 9 the value
            // before rotation is (10 - 9) * 8 = 8.
            float blockX = pos.m_123341_() / 47.0F;
            float blockZ = pos.m_123343_() / 47.0F;

            float relX = (blockX - mapCenterX) * scaleFactor;
            float relZ = (blockZ - mapCenterZ) * scaleFactor;
            Vec2 rotated = VectorHelper.rotateDegrees(new Vec2(relX, relZ), rotationOffset);
            // The overlay's waypoint offset is turned by the same angle as the position, so both
            // are in the same frame when added.
            Vec2 offset = VectorHelper.rotateDegrees(VaultMapOverlay.getWaypointOffset(direction), rotationOffset);
            relX = rotated.f_82470_ + offset.f_82470_;
            relZ = rotated.f_82471_ + offset.f_82471_;

            TextureAtlasRegion tex = TextureAtlasRegion.of(ModTextureAtlases.VAULT_MAP, LOTUS$MARKER_ID);
            int colour = entry.getValue().getColour();
            // Reads the low 24 bits as three 8-bit channels: 0xFF8000 gives r = 1.0, g = 128/255 ≈
            // 0.502, b = 0.0; higher bits are ignored.
            float r = ((colour >> 16) & 0xFF) / 255.0F;
            float g = ((colour >> 8) & 0xFF) / 255.0F;
            float b = (colour & 0xFF) / 255.0F;

            RenderSystem.m_157429_(r, g, b, 1.0F);
            // Subtracting 2.5 before the int cast, which truncates toward zero, puts a relX of 8.0
            // at x 5 and a relX of 2.0 at x 0.
            ScreenRenderers.getImmediate().render(tex, poseStack, Spatials.positionXYZ((int) (relX - 2.5F), (int) (relZ - 2.5F), 10));
            // Resetting to all ones keeps the waypoint's colour from carrying into later
            // rendering.
            RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
