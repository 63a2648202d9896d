package hu.sellalix.lotusnetwork.temporalpouch;

import iskallia.vault.item.gear.TemporalShardItem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Picked-up identified shards whose modifier is in the pool go straight into the
 * Temporal Pouches in the player's inventory (in inventory order, as far as they
 * have room). Anything that doesn't fit is left to vanilla pickup. Other items
 * are untouched.
 *
 * Runs only on the logical server. Every write goes through
 * {@link TemporalPouchStorage#add}, capped at the player's effective per-slot
 * maximum ({@link TemporalPouchCapacity#effectiveMaxPerSlot}).
 */
@Mod.EventBusSubscriber(modid = "lotusnetwork", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TemporalPouchPickup {

    private TemporalPouchPickup() {
    }

    @SubscribeEvent
    public static void onPickup(EntityItemPickupEvent event) {
        Player player = event.getPlayer();
        // Client-side events are ignored, so pouch NBT only changes on the server.
        if (player == null || player.f_19853_.f_46443_) {
            return;
        }
        ItemEntity ie = event.getItem();
        if (ie == null) {
            return;
        }
        ItemStack stack = ie.m_32055_();
        if (stack.m_41619_() || !(stack.m_41720_() instanceof TemporalShardItem)) {
            return; // only temporal shards are ours to divert
        }
        if (!TemporalShardItem.isIdentified(stack)) {
            return; // unidentified shard keeps vanilla pickup
        }
        ResourceLocation mid = TemporalShardItem.getModifier(stack);
        // Modifiers outside the pool have no grid slot and are left to vanilla pickup.
        if (mid == null || !TemporalPool.contains(mid)) {
            return;
        }
        int duration = TemporalShardItem.getDuration(stack);
        // The player's effective per-slot cap, resolved per pickup.
        int max = TemporalPouchCapacity.effectiveMaxPerSlot(player);

        boolean changed = false;
        Inventory inv = player.m_150109_();
        // Pouches fill in inventory index order, and the loop stops as soon as the stack is used
        // up.
        for (int i = 0; i < inv.m_6643_() && !stack.m_41619_(); i++) {
            ItemStack pouch = inv.m_8020_(i);
            if (!(pouch.m_41720_() instanceof TemporalPouchItem)) {
                continue;
            }
            // add returns how many it stored, from 0 to the count offered, for this pouch only.
            int added = TemporalPouchStorage.add(pouch, mid, duration, stack.m_41613_(), max);
            if (added > 0) {
                // The ground entity's stack is shrunk in place, so any partial remainder is what
                // vanilla then picks up.
                stack.m_41774_(added);
                changed = true;
            }
        }
        if (!changed) {
            return; // no room anywhere -> leave it for vanilla pickup
        }
        // Resyncs the player's container so the changed pouch shows right away.
        player.f_36095_.m_38946_(); // resync container so the pouch change shows now
        if (stack.m_41619_()) {
            // The sound and the cancel happen only when the whole stack was absorbed. A partial
            // pickup plays vanilla's own sound instead.
            player.f_19853_.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12019_, SoundSource.PLAYERS,
                    0.2F, ((player.m_21187_().nextFloat() - player.m_21187_().nextFloat()) * 0.7F + 1.0F) * 2.0F);
            // The entity is discarded before the event is cancelled, so the emptied item can't be
            // picked up again.
            ie.m_146870_();
            event.setCanceled(true); // fully consumed into the pouch
        }
        // Otherwise the remainder is left to vanilla pickup.
    }
}
