// Stand-in for Minecraft 1.18.2: a humanoid model, its pose fields and parts; rendering does nothing. Not the real code.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    /** head, body, rightArm, leftArm, rightLeg, leftLeg */
    public final ModelPart f_102808_ = new ModelPart(), f_102810_ = new ModelPart(), f_102811_ = new ModelPart(),
            f_102812_ = new ModelPart(), f_102813_ = new ModelPart(), f_102814_ = new ModelPart();
    /** crouching */
    public boolean f_102817_;
    /** swimAmount */
    public float f_102818_;
    /** riding, young */
    public boolean f_102609_, f_102610_;
    /** leftArmPose, rightArmPose */
    public ArmPose f_102815_ = ArmPose.EMPTY, f_102816_ = ArmPose.EMPTY;

    /**
     * The root is ignored: parts are fresh, not the root's children as in Minecraft.
     */
    public HumanoidModel(ModelPart root) {}

    /** renderToBuffer */
    public void m_7695_(PoseStack pose, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {}

    public enum ArmPose { EMPTY, ITEM, BLOCK, BOW_AND_ARROW }
}
