// Stand-in for Minecraft 1.18.2: HumanoidModel, TODO. Not the real code.
package net.minecraft.client.model;

public class HumanoidModel {
    public static class ArmPose {
    }
}
