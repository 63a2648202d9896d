package hu.sellalix.lotusnetwork.mixin;

import iskallia.vault.item.ItemRelicBoosterPack;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Strips the {@code "(Legacy)"} annotation from the display name of every
 * {@link ItemRelicBoosterPack}.
 *
 * <p>Targets {@link Item}'s display-name method ({@code m_7626_}) with
 * {@code @Inject(at = @At("RETURN"))} and re-sets the return value for relic packs.</p>
 */
@Mixin(Item.class)
public class Item_RelicBoosterNameMixin {

    /**
     * Strips " (Legacy)" from relic-pack display names.
     */
    @Inject(method = "m_7626_", at = @At("RETURN"), cancellable = true, remap = false)
    private void lotus$stripLegacy(ItemStack stack, CallbackInfoReturnable<Component> cir) {
        // Self = the Item instance this mixin is being applied to; only act on relic packs.
        if (!((Object) this instanceof ItemRelicBoosterPack)) return;

        // Runs after the original name is built, so any other formatting from the base method is
        // replaced by a plain text component.
        Component name = cir.getReturnValue();
        if (name == null) return;

        String text = name.getString();
        if (text.contains("(Legacy)")) {
            // Both forms are removed so names with or without a leading space end clean; trim
            // drops any space left at the edges.
            String cleaned = text.replace(" (Legacy)", "").replace("(Legacy)", "").trim();
            // The replacement carries only the text, so styling on the original component is lost.
            cir.setReturnValue(new TextComponent(cleaned));
        }
    }
}
