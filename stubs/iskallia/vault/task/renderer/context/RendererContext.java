// Stand-in for Vault Hunters: what a renderer draws with (the pose stack); drawing text does nothing here. Not the real code.
package iskallia.vault.task.renderer.context;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class RendererContext {
    private final PoseStack matrices;

    public RendererContext(PoseStack matrices) { this.matrices = matrices; }

    public PoseStack getMatrices() { return matrices; }

    public void renderText(Component text, float x, float y, boolean centeredX, boolean centeredY) {}
}
