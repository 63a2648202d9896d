package hu.sellalix.lotusnetwork.statue.client;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.lotusnetwork.client.render.LotusRenderTypes;
import hu.sellalix.lotusnetwork.statue.block.entity.LootStatueBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

/**
 * Loot statue renderer: the statue is a half-size player figure wearing the skin of its nickname, drawn in grey
 * once it has handed on all its items, with the chosen loot item floating above it.
 */
public class LootStatueBlockRenderer implements BlockEntityRenderer<LootStatueBlockEntity> {
    /**
     * Built with the slim-arms flag set; it is paired with skins whose model reports "slim".
     */
    private final PlayerModel<?> alexModel;
    private final PlayerModel<?> steveModel;

    public LootStatueBlockRenderer(BlockEntityRendererProvider.Context context) {
        this.alexModel = new PlayerModel<>(context.m_173582_(ModelLayers.f_171166_), true);
        this.steveModel = new PlayerModel<>(context.m_173582_(ModelLayers.f_171162_), false);
    }

    @Override
    public void m_6922_(LootStatueBlockEntity statue, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        Minecraft mc = Minecraft.m_91087_();
        // The nickname's skin while that player is on the client's tab list, the default skin otherwise.
        PlayerInfo info = mc.m_91403_().m_104938_(statue.getNickname());
        ResourceLocation skin = info != null ? info.m_105337_() : DefaultPlayerSkin.m_118626_();
        // A player missing from the tab list always gets the wide model, together with the default
        // skin.
        PlayerModel<?> model = info != null && "slim".equals(info.m_105336_()) ? alexModel : steveModel;
        // A dead statue is drawn through the grayscale type, so the same skin shows in grey.
        RenderType type = statue.isDead() ? LotusRenderTypes.entityGrayscale(skin) : RenderType.m_110458_(skin);

        pose.m_85836_();
        // Entity models are drawn head down from 1.5 blocks above their feet: flipped and halved, the feet stand
        // on the block's floor and the head reaches its top.
        pose.m_85837_(0.5, 0.75, 0.5);
        // Negating two axes turns the model 180 degrees about z and keeps face winding, which
        // negating y alone would invert. Model y 1.5 (feet) lands at 0.75 - 0.75 = 0, and model y
        // -0.5 (head top) at 1.0.
        pose.m_85841_(-0.5f, -0.5f, 0.5f);
        // A colour of 1, 1, 1, 1 leaves the skin untinted.
        model.m_7695_(pose, buffers.m_6299_(type), light, OverlayTexture.f_118083_, 1f, 1f, 1f, 1f);
        // Popped before the item is drawn, so the item's offset starts from the block origin and
        // not the flipped, halved pose.
        pose.m_85849_();

        // Nothing floats while no loot item has been chosen.
        if (!statue.getLootItem().m_41619_()) {
            pose.m_85836_();
            // A quarter block above the statue's head.
            pose.m_85837_(0.5, 1.25, 0.5);
            mc.m_91291_().m_174269_(statue.getLootItem(), ItemTransforms.TransformType.GROUND, light, OverlayTexture.f_118083_, pose, buffers, 0);
            pose.m_85849_();
        }
    }
}
