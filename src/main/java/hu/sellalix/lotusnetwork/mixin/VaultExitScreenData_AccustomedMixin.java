package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.client.ClientAccustomedHelper;

import iskallia.vault.client.gui.screen.summary.VaultExitContainerScreenData;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reflects the Accustomed xp bonus on the vault exit screen's xp receipt.
 *
 * {@link #lotus$applyAccustomed} applies the bonus on top of the result of
 * {@code applyGreedXpBonus}, and {@link #lotus$addAccustomedLine} appends a line
 * showing the bonus percentage to the finished receipt.
 */
@Mixin(value = VaultExitContainerScreenData.class, remap = false)
public abstract class VaultExitScreenData_AccustomedMixin {

    /**
     * Runs after the Greed bonus so Accustomed multiplies the value that already includes Greed.
     */
    @Inject(method = "applyGreedXpBonus", at = @At("RETURN"), cancellable = true, remap = false)
    private static void lotus$applyAccustomed(CallbackInfoReturnable<Integer> cir) {
        int withGreed = cir.getReturnValueI();
        int withAccustomed = ClientAccustomedHelper.apply(withGreed);
        // The return value is only overwritten when the bonus actually changed it.
        if (withAccustomed != withGreed) cir.setReturnValue(withAccustomed);
    }

    @Inject(method = "getXpReceipt", at = @At("RETURN"), remap = false)
    private static void lotus$addAccustomedLine(CallbackInfoReturnable<List<Component>> cir) {
        float bonus = ClientAccustomedHelper.getClientBonus();
        // No line is shown when there is no positive bonus.
        if (bonus <= 0.0f) return;

        List<Component> lines = cir.getReturnValue();
        if (lines == null) return;

        // Example: a bonus of 0.125 rounds to 13, shown as "+13% vault xp".
        int pct = Math.round(bonus * 100.0f);
        // Mutates the returned list in place, so it must be mutable.
        lines.add(new TextComponent("  Accustomed - ").m_7220_(
                new TextComponent("+" + pct + "% vault xp")
                        .m_130940_(ChatFormatting.GREEN)));
    }
}
