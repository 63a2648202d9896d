/*
 * Handles a client request to apply one stored temporal modifier from a pouch to the player's
 * current vault. The client builds the message with of, and encode and decode carry only the
 * modifier id. The server then checks, on its own thread, that the id is in TemporalPool, that the
 * player is in a vault that is not special, that a pouch holds the modifier and that the registry
 * knows it. If all checks pass, it adds the modifier with the pouch's stored duration, tells each
 * runner with a sound, takes one charge from the pouch and resyncs the open container.
 */
package hu.sellalix.lotusnetwork.temporalpouch.network;

import hu.sellalix.lotusnetwork.temporalpouch.TemporalPool;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouchStorage;
import hu.sellalix.lotusnetwork.temporalpouch.TemporalPouches;

import iskallia.vault.core.random.JavaRandom;
import iskallia.vault.core.vault.Modifiers;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.core.vault.VaultUtils;
import iskallia.vault.core.vault.modifier.registry.VaultModifierRegistry;
import iskallia.vault.core.vault.modifier.spi.ModifierContext;
import iskallia.vault.core.vault.modifier.spi.VaultModifier;
import iskallia.vault.core.vault.player.Listener;
import iskallia.vault.core.vault.player.Listeners;
import iskallia.vault.core.vault.player.Runner;
import iskallia.vault.item.gear.TemporalShardItem;
import iskallia.vault.world.data.ServerVaults;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class ServerboundApplyPouchTemporalMessage {

    /**
     * This is the whole payload; handle drops the message when it is null, for example one built
     * with of(null).
     */
    private ResourceLocation modifierId;

    // Resolved reflectively; null if the field cannot be read.
    private static final SoundEvent USE_SOUND = resolveUseSound();

    /**
     * A field value that is not a SoundEvent also yields null; handle then skips only the sound,
     * not the rest of the apply.
     */
    private static SoundEvent resolveUseSound() {
        try {
            Object v = SoundEvents.class.getField("f_12210_").get(null);
            return v instanceof SoundEvent se ? se : null;
        } catch (Throwable t) {
            return null;
        }
    }

    public static ServerboundApplyPouchTemporalMessage of(ResourceLocation modifierId) {
        ServerboundApplyPouchTemporalMessage m = new ServerboundApplyPouchTemporalMessage();
        m.modifierId = modifierId;
        return m;
    }

    public static void encode(ServerboundApplyPouchTemporalMessage msg, FriendlyByteBuf buf) {
        // Decode must read the fields in this same order, and the id is the only field.
        buf.m_130085_(msg.modifierId);
    }

    public static ServerboundApplyPouchTemporalMessage decode(FriendlyByteBuf buf) {
        ServerboundApplyPouchTemporalMessage m = new ServerboundApplyPouchTemporalMessage();
        m.modifierId = buf.m_130281_();
        return m;
    }

    /**
     * Every early return and any caught throwable leave both the vault and the pouch unchanged,
     * and the client gets no reply.
     */
    public static void handle(ServerboundApplyPouchTemporalMessage msg,
                              Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // Run on the server thread.
        ctx.enqueueWork(() -> {
        try {
            ServerPlayer player = ctx.getSender();
            if (player == null || msg.modifierId == null) return;

            // Ids outside the allowed pool are rejected before any vault or pouch lookup.
            if (!TemporalPool.contains(msg.modifierId)) return;

            Optional<Vault> vaultOpt = ServerVaults.get(player.m_183503_());
            if (vaultOpt.isEmpty()) return;
            Vault vault = vaultOpt.get();

            // An empty stack means none of the player's pouches holds this modifier.
            ItemStack pouch = TemporalPouches.firstPouchWith(player, msg.modifierId);
            if (pouch.m_41619_()) return;

            if (VaultUtils.isSpecialVault(vault)) return;

            VaultModifier<?> modifier = VaultModifierRegistry.get(msg.modifierId);
            if (modifier == null) return;

            // Negative stored durations are clamped to 0; at 0 the callback below sets no
            // TICKS_LEFT.
            int duration = Math.max(0, TemporalPouchStorage.duration(pouch, msg.modifierId));

            Modifiers modifiers = vault.get(Vault.MODIFIERS);
            // Duration is carried via the TICKS_LEFT context.
            modifiers.addModifier(modifier, 1, true, JavaRandom.ofNanoTime(),
                    context -> {
                        if (duration > 0) {
                            context.set(ModifierContext.TICKS_LEFT, duration);
                        }
                    });

            // The duration is in ticks and formatTime gets whole seconds, so 1200 ticks becomes
            // 60; the integer division drops any leftover ticks.
            Component message = new TextComponent("")
                    .m_7220_(player.m_5446_())
                    .m_7220_(new TextComponent(" added ").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(modifier.getChatDisplayNameComponent(1))
                    .m_7220_(new TextComponent(" for ").m_130940_(ChatFormatting.GRAY))
                    .m_7220_(new TextComponent(TemporalShardItem.formatTime(duration / 20)))
                    .m_7220_(new TextComponent(".").m_130940_(ChatFormatting.GRAY));

            // Notify every runner and play the use sound for them.
            Listeners listeners = vault.get(Vault.LISTENERS);
            // With no listeners the announcement is skipped, but the pouch still loses its charge
            // below.
            if (listeners != null) {
                for (Listener listener : listeners.getAll()) {
                    // Only Runner listeners get the message and sound; other listener types are
                    // skipped.
                    if (listener instanceof Runner) {
                        listener.getPlayer().ifPresent(sp -> {
                            sp.m_5661_(message, false);
                            SoundEvent sound = USE_SOUND;
                            if (sound != null) {
                                // A null source player means the sound is played for everyone in
                                // range at the runner's position, the runner included.
                                sp.m_183503_().m_6263_(null,
                                        sp.m_20185_(), sp.m_20186_(), sp.m_20189_(),
                                        sound, SoundSource.PLAYERS, 0.9f, 1.2f);
                            }
                        });
                    }
                }
            }

            // The charge is taken only after the modifier was added; if anything above throws, the
            // catch skips this removal.
            TemporalPouchStorage.remove(pouch, msg.modifierId, 1);

            // Keep the open container in sync.
          player.f_36095_.m_38946_();

        } catch (Throwable ignored) {
        }
        });
        // The packet is marked handled right away, before the queued work has run.
        ctx.setPacketHandled(true);
    }
}
