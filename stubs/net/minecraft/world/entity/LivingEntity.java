// Stand-in for Minecraft 1.18.2: LivingEntity, TODO. Not the real code.
package net.minecraft.world.entity;

public class LivingEntity {
}
