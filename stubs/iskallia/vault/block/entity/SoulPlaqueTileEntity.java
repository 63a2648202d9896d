// Stand-in for Vault Hunters: the soul plaque's block entity (owner uuid, owner's nickname, score), saved and synced. Not the real code.
package iskallia.vault.block.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SoulPlaqueTileEntity extends BlockEntity {
    /** NBT keys, also used by SoulPlaqueBlockItem under BlockEntityTag. */
    public static final String OWNER = "Owner", OWNER_NAME = "OwnerName", SCORE = "Score";

    public static class Skin {
        private final String nickname;

        public Skin(String nickname) { this.nickname = nickname; }

        public String getLatestNickname() { return nickname; }
    }

    private UUID uuid;
    private Skin skin = new Skin("");
    private int score;

    public SoulPlaqueTileEntity(BlockEntityType<SoulPlaqueTileEntity> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public UUID getUuid() { return uuid; }

    public Skin getSkin() { return skin; }

    public int getScore() { return score; }

    public void setOwner(UUID uuid, String nickname) {
        this.uuid = uuid;
        this.skin = new Skin(nickname == null ? "" : nickname);
        this.m_6596_();
    }

    public void setScore(int score) { this.score = score; this.m_6596_(); }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (uuid != null) tag.m_128362_(OWNER, uuid);
        tag.m_128359_(OWNER_NAME, skin.getLatestNickname());
        tag.m_128405_(SCORE, score);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        uuid = tag.m_128403_(OWNER) ? tag.m_128342_(OWNER) : null;
        skin = new Skin(tag.m_128461_(OWNER_NAME));
        score = tag.m_128451_(SCORE);
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);
        return tag;
    }
}
