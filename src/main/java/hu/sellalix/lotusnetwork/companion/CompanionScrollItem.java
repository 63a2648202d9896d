/*
 * Handles a scroll item whose stack tag carries a companion variant id, a set-skin flag and an
 * optional owner. `create` writes that tag and the static getters read it back. On a server-side
 * use, the scroll runs checks in a fixed order: the gate, the owner, whether the variant resolves,
 * the server, and finally the off-hand companion when set-skin is on. Only after all checks pass
 * does it record the unlock, optionally rewrite the off-hand companion, and consume one scroll.
 * The tooltip reads the same tag and resolves the variant the same way.
 */
package hu.sellalix.lotusnetwork.companion;

import hu.sellalix.lotusnetwork.item.ModCreativeTabs;
import hu.sellalix.lotusnetwork.item.ModItems;
import hu.sellalix.lotusnetwork.util.VaultHelperGate;

import iskallia.vault.entity.entity.pet.PetHelper;
import iskallia.vault.item.CompanionItem;
import iskallia.vault.item.CompanionSeries;
import iskallia.vault.world.data.CompanionVariantUnlockData;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Companion Scroll: unlocks a single Companion skin (variant) for the player
 * who uses it, and optionally applies it to the companion held in the off-hand.
 *
 * The variant id is stored as a string key under {@link #KEY_TYPE}
 * in the ItemStack's tag.
 */
public class CompanionScrollItem extends Item {

    /**
     * Tag keys. `KEY_TYPE` holds the lowercased variant id, `KEY_SETSKIN` a boolean, and
     * `KEY_BOUND_UUID` the owner's UUID string; `KEY_BOUND_NAME` is only written alongside a UUID.
     */
    public static final String KEY_TYPE = "CompanionType";
    public static final String KEY_SETSKIN = "SetSkin";
    public static final String KEY_BOUND_UUID = "BoundUUID";
    public static final String KEY_BOUND_NAME = "BoundName";

    public CompanionScrollItem() {
        super(new Properties()
                .m_41491_(ModCreativeTabs.LOTUS_TAB)
                .m_41487_(16));
    }

    /** Build a Companion Scroll ItemStack for the given variant key (un-bound). */
    public static ItemStack create(String variantId, boolean setSkin) {
        return create(variantId, setSkin, null, null);
    }

    /** Build a (possibly player-bound) Companion Scroll. */
    public static ItemStack create(String variantId, boolean setSkin,
                                   @Nullable UUID boundUuid, @Nullable String boundName) {
        ItemStack stack = new ItemStack(ModItems.COMPANION_SCROLL.get());
        net.minecraft.nbt.CompoundTag tag = stack.m_41784_();
        // A null id is stored as an empty string, which `getVariantId` reads back as null, so the
        // scroll later reports no valid companion. Lowercasing matches the lowercase keys of
        // `ExtraPetRegistry`, e.g. "Otter" is stored as "otter".
        tag.m_128359_(KEY_TYPE, variantId == null ? "" : variantId.toLowerCase(Locale.ROOT));
        tag.m_128379_(KEY_SETSKIN, setSkin);
        if (boundUuid != null) {
            tag.m_128359_(KEY_BOUND_UUID, boundUuid.toString());
            // The name is display-only and is written only when a UUID is given, so an unbound
            // scroll never carries a name.
            if (boundName != null && !boundName.isEmpty()) {
                tag.m_128359_(KEY_BOUND_NAME, boundName);
            }
        }
        return stack;
    }

    /** Reads the bound player UUID, or null if unbound. */
    @Nullable
    public static UUID getBoundUuid(ItemStack stack) {
        net.minecraft.nbt.CompoundTag tag = stack.m_41783_();
        // Null is returned when there is no tag, no key, or a string that `UUID.fromString`
        // rejects.
        if (tag == null || !tag.m_128441_(KEY_BOUND_UUID)) return null;
        try {
            return UUID.fromString(tag.m_128461_(KEY_BOUND_UUID));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    @Nullable
    public static String getBoundName(ItemStack stack) {
        net.minecraft.nbt.CompoundTag tag = stack.m_41783_();
        return (tag != null && tag.m_128441_(KEY_BOUND_NAME))
                ? tag.m_128461_(KEY_BOUND_NAME)
                : null;
    }

    @Nullable
    public static String getVariantId(ItemStack stack) {
        net.minecraft.nbt.CompoundTag tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(KEY_TYPE)) return null;
        String v = tag.m_128461_(KEY_TYPE);
        // An empty stored id is treated the same as a missing one.
        return v.isEmpty() ? null : v;
    }

    public static boolean isSetSkin(ItemStack stack) {
        net.minecraft.nbt.CompoundTag tag = stack.m_41783_();
        // A missing tag or missing key both read as false, so scrolls default to unlock-only.
        return tag != null && tag.m_128471_(KEY_SETSKIN);
    }

    /**
     * Resolves a PetVariant by id. Checks the local {@link ExtraPetRegistry}
     * first (custom pets) and falls back to vault's
     * {@code PetHelper.getVariant}.
     */
    private static Optional<PetHelper.PetVariant> resolveVariant(@Nullable String variantId) {
        if (variantId == null) return Optional.empty();
        // Local ids are matched lowercased, while the vault fallback receives the id exactly as
        // stored.
        PetHelper.PetVariant local = ExtraPetRegistry.EXTRA_VARIANTS.get(variantId.toLowerCase(Locale.ROOT));
        if (local != null) return Optional.of(local);
        return PetHelper.getVariant(variantId);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.m_5776_()) {
            return InteractionResultHolder.m_19090_(stack);
        }
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // Refuse to redeem where the gate blocks it.
        if (VaultHelperGate.isBlockedHere()) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // ---- Binding check ----
        UUID bound = getBoundUuid(stack);
        // Unbound scrolls skip this check. A scroll bound to someone else shows the owner's name,
        // or "another player" when no name was stored, and leaves the stack untouched.
        if (bound != null && !bound.equals(serverPlayer.m_142081_())) {
            String who = getBoundName(stack);
            serverPlayer.m_5661_(
                    new TextComponent("This Companion Scroll is bound to "
                            + (who != null && !who.isEmpty() ? who : "another player")
                            + ".")
                            .m_130940_(ChatFormatting.RED),
                    true);
            return InteractionResultHolder.m_19100_(stack);
        }

        String variantId = getVariantId(stack);
        Optional<PetHelper.PetVariant> variantOpt = resolveVariant(variantId);
        // The variant is empty when the tag has no id or neither registry knows it.
        if (variantOpt.isEmpty()) {
            serverPlayer.m_5661_(
                    new TextComponent("This Companion Scroll is not bound to a valid companion.")
                            .m_130940_(ChatFormatting.RED),
                    true);
            return InteractionResultHolder.m_19100_(stack);
        }
        final PetHelper.PetVariant variant = variantOpt.get();

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null) return InteractionResultHolder.m_19100_(stack);

        boolean setSkin = isSetSkin(stack);
        ItemStack offhand = serverPlayer.m_21206_();

        // The off-hand check runs before the unlock is written. A set-skin scroll used without a
        // companion therefore grants nothing and is not consumed.
        if (setSkin && !(offhand.m_41720_() instanceof CompanionItem)) {
            serverPlayer.m_5661_(
                    new TextComponent("Hold a Companion in your off-hand to apply this skin.")
                            .m_130940_(ChatFormatting.RED),
                    true);
            return InteractionResultHolder.m_19100_(stack);
        }

        // Always persist the unlock.
        CompanionVariantUnlockData data = CompanionVariantUnlockData.get(server);
        // The unlock is stored per player UUID under `variant.type()` and is then pushed to this
        // player. This happens for both scroll kinds.
        data.unlock(serverPlayer.m_142081_(), variant.type());
        data.syncTo(serverPlayer);

        if (setSkin) {
            // Swap the equipped Companion's series, type and name in-place.
            CompanionItem.setPetSeries(offhand, CompanionSeries.PET);
            CompanionItem.setPetType(offhand, variant.type());
            // Update the display name to match the new variant.
            CompanionItem.setPetName(offhand, variant.displayName());
            serverPlayer.m_5661_(
                    new TextComponent("Unlocked & equipped ").m_130940_(ChatFormatting.GREEN)
                            .m_7220_(new TextComponent(variant.displayName())
                                    .m_130940_(ChatFormatting.AQUA)),
                    true);
        } else {
            serverPlayer.m_5661_(
                    new TextComponent("Unlocked companion skin ").m_130940_(ChatFormatting.GREEN)
                            .m_7220_(new TextComponent(variant.displayName())
                                    .m_130940_(ChatFormatting.AQUA)),
                    true);
        }

        // One scroll is taken only here, after every check has passed, and is skipped when the
        // player's `f_35937_` ability flag is set. Every failure path returns earlier with the
        // stack unchanged.
        if (!serverPlayer.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, false);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        String variantId = getVariantId(stack);
        Optional<PetHelper.PetVariant> variantOpt = resolveVariant(variantId);
        // Fallback order for the shown name: the resolved display name, then the raw id, then "—".
        // For example, an unknown "owl2" shows as "owl2".
        String name = variantOpt.map(PetHelper.PetVariant::displayName).orElse(variantId == null ? "—" : variantId);

        tooltip.add(new TextComponent("Companion: ").m_130940_(ChatFormatting.GRAY)
                .m_7220_(new TextComponent(name).m_130940_(ChatFormatting.AQUA)));
        if (isSetSkin(stack)) {
            tooltip.add(new TextComponent("Unlocks & applies the skin to your off-hand companion")
                    .m_130940_(ChatFormatting.GOLD));
            tooltip.add(new TextComponent("Hold a companion in your off-hand")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            tooltip.add(new TextComponent("Unlocks this companion skin")
                    .m_130940_(ChatFormatting.GOLD));
        }

        // The owner is shown by stored name, or by the raw UUID when the name is absent or empty.
        UUID bound = getBoundUuid(stack);
        if (bound != null) {
            String who = getBoundName(stack);
            tooltip.add(new TextComponent("Bound to: ").m_130940_(ChatFormatting.DARK_PURPLE)
                    .m_7220_(new TextComponent(who != null && !who.isEmpty() ? who : bound.toString())
                            .m_130940_(ChatFormatting.LIGHT_PURPLE)));
        }
    }
}
