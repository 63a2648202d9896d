// Stand-in for Vault Hunters: draws one kind of totem's effect area (nothing here). Not the real code.
package iskallia.vault.block.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TotemMobDamageRenderer extends TotemRenderer {
    @Override
    public void m_6922_(BlockEntity entity, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {}
}
