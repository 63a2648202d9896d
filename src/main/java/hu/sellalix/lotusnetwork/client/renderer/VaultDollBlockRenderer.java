/*
 * Draws a small standing player doll for each doll block entity, skinned from the player profile
 * saved in the block's original item data. Each render looks up the profile UUID in two static
 * caches that every renderer instance shares. On a miss, it decodes the Base64 texture property
 * from the item NBT under a lock, registers the skin and stores its location and slim flag. It
 * then turns the doll to the block's facing, scales and flips it, resets one of two reused player
 * models to a neutral pose and draws it with the chosen skin.
 */
package hu.sellalix.lotusnetwork.client.renderer;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector3f;

import hu.sellalix.lotusnetwork.block.VaultDollBlock;
import hu.sellalix.lotusnetwork.block.entity.VaultDollBlockEntity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class VaultDollBlockRenderer implements BlockEntityRenderer<VaultDollBlockEntity> {

    /**
     * Both maps are keyed by profile UUID and are filled together under RESOLVE_LOCK, so a UUID
     * present in SKIN_CACHE also has its slim flag here; reads of this map still fall back to
     * false.
     */
    private static final Map<UUID, ResourceLocation> SKIN_CACHE = new ConcurrentHashMap<>();
    private static final Map<UUID, Boolean> SLIM_CACHE = new ConcurrentHashMap<>();
    /**
     * Serializes the slow path so that two threads missing the same UUID register its texture only
     * once; the inner containsKey check makes the later thread reuse the earlier result.
     */
    private static final Object RESOLVE_LOCK = new Object();

    private final PlayerModel<?> alexModel;
    private final PlayerModel<?> steveModel;

    /** Clears the resolved player skins. */
    public static void clearCache() {
        // Only the static caches are emptied, so the next render of each doll decodes and
        // registers its skin again.
        SKIN_CACHE.clear();
        SLIM_CACHE.clear();
    }

    /**
     * The model built with true is the one picked for slim skins during rendering, and both
     * instances are reused for every doll this renderer draws.
     */
    public VaultDollBlockRenderer(BlockEntityRendererProvider.Context ctx) {
        this.alexModel  = new PlayerModel<>(ctx.m_173582_(ModelLayers.f_171166_), true);
        this.steveModel = new PlayerModel<>(ctx.m_173582_(ModelLayers.f_171162_), false);
    }

    @Override
    public void m_6922_(VaultDollBlockEntity be, float partialTick, PoseStack ps,
                        MultiBufferSource buffers, int light, int overlay) {
        Minecraft mc = Minecraft.m_91087_();

        // These defaults are drawn when the block entity has no profile, the profile has no id, or
        // the NBT gives no usable skin.
        ResourceLocation skin = DefaultPlayerSkin.m_118626_();
        boolean slim = false;

        UUID id = be.getGameProfile() != null ? be.getGameProfile().getId() : null;
        if (id != null && SKIN_CACHE.containsKey(id)) {
            // Fast path: already resolved
            skin = SKIN_CACHE.get(id);
            slim = SLIM_CACHE.getOrDefault(id, false);
        } else if (id != null) {
            // Slow path: decode texture URL from stored item NBT.
            synchronized (RESOLVE_LOCK) {
                if (!SKIN_CACHE.containsKey(id)) {
                    Optional<SkinInfo> skinInfo = decodeSkinFromNbt(be.getOriginalItemTag());
                    if (skinInfo.isPresent()) {
                        SkinInfo info = skinInfo.get();
                        Map<String, String> metadata = new HashMap<>();
                        if (info.slim) {
                            metadata.put("model", "slim");
                        }
                        MinecraftProfileTexture tex = new MinecraftProfileTexture(info.url, metadata);
                        // The returned location is cached below, so this registration runs once
                        // per UUID for as long as the cache holds it.
                        ResourceLocation loc = mc.m_91109_()
                                .m_118825_(tex, MinecraftProfileTexture.Type.SKIN);
                        SKIN_CACHE.put(id, loc);
                        SLIM_CACHE.put(id, info.slim);
                    }
                }
            }
            // The cache is read again after the lock because the lock block may add nothing: when
            // decoding yields empty, nothing is cached, the default skin is drawn and decoding is
            // tried again on the next render.
            if (SKIN_CACHE.containsKey(id)) {
                skin = SKIN_CACHE.get(id);
                slim = SLIM_CACHE.getOrDefault(id, false);
            }
        }

        BlockState state = be.m_58900_();
        Direction facing = state.m_61138_(VaultDollBlock.FACING)
                ? state.m_61143_(VaultDollBlock.FACING) : Direction.NORTH;
        // Yaw is in degrees per facing; a state without FACING counts as NORTH and gets 180, and
        // UP or DOWN fall to 0.
        float baseYaw = switch (facing) {
            case NORTH -> 180f;
            case SOUTH -> 0f;
            case WEST  -> 90f;
            case EAST  -> 270f;
            default    -> 0f;
        };

        PlayerModel<?> model = slim ? alexModel : steveModel;

        ps.m_85836_();
        ps.m_85837_(0.5, 0.0, 0.5);
        ps.m_85845_(Vector3f.f_122225_.m_122240_(baseYaw));
        // About half of player size, so the doll fits inside one block. Player models are drawn
        // head down from 1.501 above their feet, so they are flipped and lifted onto the floor.
        ps.m_85841_(-0.53f, -0.53f, 0.53f);
        // Because the y scale is negative, this shift lifts the model by 1.501 × 0.53 ≈ 0.796
        // block, so the model point 1.501 below its origin lands at floor height.
        ps.m_85837_(0.0, -1.501, 0.0);

        // Reset the model to a neutral standing pose before rendering.
        model.f_102817_ = false;
        model.f_102818_ = 0f;
        model.f_102609_ = false;
        model.f_102610_ = false;
        model.f_102816_ = HumanoidModel.ArmPose.EMPTY;
        model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
        // Head
        model.f_102808_.f_104203_ = 0f; model.f_102808_.f_104204_ = 0f; model.f_102808_.f_104205_ = 0f;
        // Body
        model.f_102810_.f_104203_ = 0f; model.f_102810_.f_104204_ = 0f; model.f_102810_.f_104205_ = 0f;
        // Right arm
        model.f_102811_.f_104203_ = 0f; model.f_102811_.f_104204_ = 0f; model.f_102811_.f_104205_ = 0f;
        // Left arm
        model.f_102812_.f_104203_ = 0f; model.f_102812_.f_104204_ = 0f; model.f_102812_.f_104205_ = 0f;
        // Right leg
        model.f_102813_.f_104203_ = 0f; model.f_102813_.f_104204_ = 0f; model.f_102813_.f_104205_ = 0f;
        // Left leg
        model.f_102814_.f_104203_ = 0f; model.f_102814_.f_104204_ = 0f; model.f_102814_.f_104205_ = 0f;

        VertexConsumer buffer = buffers.m_6299_(RenderType.m_110458_(skin));
        // The model is drawn in opaque white with the fixed overlay constant and the block's light
        // value.
        model.m_7695_(ps, buffer, light, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);

        ps.m_85849_();
    }

    // ── NBT Parsing ──────────────────────────────────────────────────────────

    private record SkinInfo(String url, boolean slim) {}

    /**
     * Parses the original item NBT Tag for the skin URL and slim status.
     */
    private static Optional<SkinInfo> decodeSkinFromNbt(CompoundTag originalTag) {
        try {
            // The path walked is the playerProfile compound, then its Properties compound, then
            // the textures list of compounds (type 10); a missing key at any level returns empty
            // before anything is decoded.
            if (originalTag == null || !originalTag.m_128441_("playerProfile")) return Optional.empty();
            CompoundTag profile = originalTag.m_128469_("playerProfile");
            if (!profile.m_128441_("Properties")) return Optional.empty();
            CompoundTag props = profile.m_128469_("Properties");
            if (!props.m_128441_("textures")) return Optional.empty();
            ListTag texList = props.m_128437_("textures", 10); // TAG_Compound
            if (texList.isEmpty()) return Optional.empty();
            
            // Only the first textures entry is read, and its Value string holds Base64 text of a
            // JSON document.
            String b64 = texList.m_128728_(0).m_128461_("Value");
            if (b64.isEmpty()) return Optional.empty();
            
            // Illegal Base64 throws IllegalArgumentException, which the catch below turns into
            // empty.
            String json = new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
            
            // Extract SKIN URL
            int skinIdx = json.indexOf("\"SKIN\"");
            if (skinIdx < 0) return Optional.empty();
            int urlIdx = json.indexOf("\"url\"", skinIdx);
            if (urlIdx < 0) return Optional.empty();
            // The +5 skips the five characters of "url", so the search finds the quote that opens
            // the value. For text such as "url" : "X", urlStart sits just after that quote and
            // urlEnd at the closing one, giving X. With no closing quote, urlEnd is -1 and
            // substring throws, ending in empty.
            int urlStart = json.indexOf('"', urlIdx + 5) + 1;
            int urlEnd = json.indexOf('"', urlStart);
            String url = json.substring(urlStart, urlEnd);
            // Only Mojang's texture hosts are fetched, as for any profile skin; a malformed URL
            // throws and is caught as empty.
            String host = java.net.URI.create(url).getHost();
            if (host == null || !(host.endsWith(".minecraft.net") || host.endsWith(".mojang.com"))) {
                return Optional.empty();
            }
            
            // Check for slim model
            boolean slim = json.indexOf("\"model\"", skinIdx) >= 0 && json.contains("\"slim\"");
            
            return Optional.of(new SkinInfo(url, slim));
        } catch (Exception ignored) {
            // Any failure along the way, including a bad URI or an out-of-range substring, yields
            // empty, so rendering falls back to the default skin.
            return Optional.empty();
        }
    }

    /**
     * Runs the full decode and keeps only the slim flag, returning false when decoding fails.
     */
    private static boolean isSlim(CompoundTag originalTag) {
        return decodeSkinFromNbt(originalTag).map(SkinInfo::slim).orElse(false);
    }
}
