package hu.sellalix.lotusnetwork.plaque.block.entity;

import iskallia.vault.block.entity.SoulPlaqueTileEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * TileEntity for Lotus plaques.
 * <p>
 * Extends {@link SoulPlaqueTileEntity} and adds persistence and sync of:
 * <ul>
 *   <li>{@code eventName} — custom display name used by event plaques.</li>
 *   <li>{@code awardedAt} — epoch millis when the plaque was awarded.</li>
 * </ul>
 * These fields are written to NBT on save and included in the client update
 * packet.
 */
public class LotusPlaqueTileEntity extends SoulPlaqueTileEntity {

    private static final String KEY_EVENT_NAME = "EventName";
    private static final String KEY_AWARDED_AT = "AwardedAt";

    private String eventName = "";
    private long awardedAt = 0L;

    public LotusPlaqueTileEntity(BlockEntityType<SoulPlaqueTileEntity> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Never returns null, so NBT writes and item creation always get a string.
     */
    public String getEventName() { return eventName == null ? "" : eventName; }

    public void setEventName(String name) {
        this.eventName = name == null ? "" : name;
        // Each setter marks the entity dirty and pushes an update, so placement triggers two
        // syncs.
        this.sync();
    }

    public long getAwardedAt() { return awardedAt; }

    public void setAwardedAt(long epochMs) {
        this.awardedAt = epochMs;
        this.sync();
    }

    private void sync() {
        this.m_6596_();
        // Block updates are sent only from the server side and only once the entity is in a level.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            // Flag 3 notifies neighbours and sends the update to clients; the state is unchanged.
            this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_(KEY_EVENT_NAME, getEventName());
        tag.m_128356_(KEY_AWARDED_AT, awardedAt);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Older saves without these keys load as an empty name and zero time, which later drops
        // treat as "now".
        eventName = tag.m_128441_(KEY_EVENT_NAME) ? tag.m_128461_(KEY_EVENT_NAME) : "";
        awardedAt = tag.m_128441_(KEY_AWARDED_AT) ? tag.m_128454_(KEY_AWARDED_AT) : 0L;
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = super.m_5995_();
        // The same fields are added to the update tag so clients see the event name and award
        // time.
        tag.m_128359_(KEY_EVENT_NAME, getEventName());
        tag.m_128356_(KEY_AWARDED_AT, awardedAt);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
