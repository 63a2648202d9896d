// Stand-in for Minecraft 1.18.2: a player with a profile, inventory, abilities, open menu and received messages. Not the real code.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    /** inventoryMenu */
    public final InventoryMenu f_36095_;
    /** containerMenu: the open menu, inventoryMenu when none is open */
    public AbstractContainerMenu f_36096_;
    /** Stand-in only: every message this player received (chat and action bar), oldest first. */
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(level);
        this.profile = profile;
        m_20084_(profile.getId());
        // Unlike the game, yRot is ignored and the player is not lifted one block above pos.
        if (pos != null) m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        this.f_36095_ = new InventoryMenu(inventory, !(level != null && level.f_46443_), this);
        this.f_36096_ = f_36095_;
    }

    /** getGameProfile */
    public GameProfile m_36316_() {
        return profile;
    }

    @Override
    public Component m_7755_() {
        return new TextComponent(profile.getName());
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** isCreative: here, whether instabuild is on */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    /** Spectator game mode: the host or a test sets it. */
    public boolean spectator;

    /** isSpectator */
    public boolean m_5833_() {
        return spectator;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else inventory.f_35976_.set(0, stack);
    }

    /** displayClientMessage (chat or action bar): recorded */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    @Override
    public void m_6352_(Component message, UUID sender) {
        messages.add(message);
    }

    /** drop: throws the stack into the level at the player's feet */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        // includeThrower is ignored and no pickup delay or throw speed is set, unlike the game.
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(f_19853_, m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        if (f_19853_ != null) f_19853_.m_7967_(entity);
        return entity;
    }

    /** awardStat: no statistics here */
    public void m_36220_(ResourceLocation stat) {
    }
}
