/*
 * Appends a size line to the circle crystal layout's tooltip. After the original addText finishes,
 * it adds a "Size: " entry built from the layout's radius field, which is read through @Shadow.
 */
package hu.sellalix.lotusnetwork.mixin.crystal;

import iskallia.vault.item.crystal.layout.ClassicCircleCrystalLayout;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.TooltipFlag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ClassicCircleCrystalLayout.class, remap = false)
public class ClassicCircleLayout_TooltipMixin {

    @Shadow
    protected int radius;

    /**
     * Injecting at TAIL keeps every original line and places this one after them. The radius is
     * shown as the raw int with no conversion.
     */
    @Inject(method = "addText", at = @At("TAIL"), remap = false)
    private void lotusnetwork$addRadius(List<Component> tooltip, int minIndex, TooltipFlag flag, float time, int level, CallbackInfo ci) {
        tooltip.add(new TextComponent("Size: ").m_7220_(
                new TextComponent(String.valueOf(radius)).m_130940_(ChatFormatting.AQUA)
        ));
    }

}
