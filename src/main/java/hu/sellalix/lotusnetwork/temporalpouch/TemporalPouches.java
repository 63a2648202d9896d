package hu.sellalix.lotusnetwork.temporalpouch;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Finds Temporal Pouches in a player's inventory, scanning every slot in index order as
 * TemporalPouchPickup does. The stacks returned are the live inventory stacks, never null.
 */
public final class TemporalPouches {

    private TemporalPouches() {
    }

    /** The first pouch holding at least one charge of the modifier, else EMPTY. */
    public static ItemStack firstPouchWith(Player player, ResourceLocation modifierId) {
        Inventory inv = player.m_150109_();
        // Slots are scanned in index order, so the lowest matching slot wins.
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack pouch = inv.m_8020_(i);
            // A pouch without any of this modifier is skipped, even if it holds others.
            if (pouch.m_41720_() instanceof TemporalPouchItem && TemporalPouchStorage.count(pouch, modifierId) > 0) {
                return pouch;
            }
        }
        // EMPTY, never null, so callers can test with isEmpty.
        return ItemStack.f_41583_;
    }

    /** The first pouch holding anything, else EMPTY; hasNonEmptyPouch agrees with it. */
    public static ItemStack firstPouch(Player player) {
        Inventory inv = player.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack pouch = inv.m_8020_(i);
            if (pouch.m_41720_() instanceof TemporalPouchItem && !TemporalPouchStorage.isEmpty(pouch)) {
                return pouch;
            }
        }
        return ItemStack.f_41583_;
    }

    public static boolean hasNonEmptyPouch(Player player) {
        // True exactly when firstPouch finds a pouch.
        return !firstPouch(player).m_41619_();
    }
}
