// Stand-in for Vault Hunters: what a HUD module renders with (pose stack, whether the HUD editor is open). Not the real code.
package iskallia.vault.client.render.hud.module.context;

import com.mojang.blaze3d.vertex.PoseStack;

public class ModuleRenderContext {
    private final PoseStack poseStack;
    private final boolean editing;

    public ModuleRenderContext(PoseStack poseStack, boolean editing) {
        this.poseStack = poseStack;
        this.editing = editing;
    }

    public PoseStack getPoseStack() { return poseStack; }

    public boolean isEditing() { return editing; }
}
