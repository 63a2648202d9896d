/*
 * Appends a soulbound line to relic tooltips after the base item has built its tooltip lines.
 * Because the mixin targets the shared Item class, it first filters to relic items and skips gated
 * contexts. If the stack's tag has the owner UUID key, it adds a light purple line naming the
 * stored owner name, or a generic fallback when no name is stored. Relics without that key get no
 * extra line.
 */
package hu.sellalix.lotusnetwork.mixin;

import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.item.RelicItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a relic soulbind indicator when a player hovers a relic. Relics carrying
 * the {@code VaultHelperRelicOwner} tag show a purple owner line.
 */
@Mixin(Item.class)
public class Item_RelicBoundTooltipMixin {

    /**
     * The UUID key alone decides whether a relic counts as bound; the name key only supplies
     * display text.
     */
    private static final String OWNER_UUID_KEY = "VaultHelperRelicOwner";
    private static final String OWNER_NAME_KEY = "VaultHelperRelicOwnerName";

    @Inject(
        method = "m_7373_",
        at      = @At("TAIL"),
        remap   = false
    )
    private void lotus$relicOwnerTooltip(net.minecraft.world.item.ItemStack stack,
                                         @Nullable Level level,
                                         List<Component> tooltip,
                                         TooltipFlag flag,
                                         CallbackInfo ci)
    {
        // Needed because this injection runs for every Item subclass, not only relics.
        if (!((Object) this instanceof RelicItem)) return;
        if (VaultHelperGate.isBlockedHere()) return;

        // Stacks with no tag cannot carry an owner, so they get no line.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128403_(OWNER_UUID_KEY)) {
            String owner = tag.m_128461_(OWNER_NAME_KEY);
            // Example: a relic with the UUID entry but a missing or empty name shows "❖ Soulbound
            // to another player".
            if (owner == null || owner.isEmpty()) owner = "another player";
            tooltip.add(new TextComponent("❖ Soulbound to " + owner)
                .m_130940_(ChatFormatting.LIGHT_PURPLE));
            return;
        }

        // Unbound relics get no line.
    }
}
