/*
 * Keeps a private copy of the tag from the doll item that placed the block, plus the game profile
 * decoded from its "playerProfile" compound. VaultDollBlock writes the tag through
 * setOriginalItemTag on placement and reads it back on breaking. Save and load handle only that
 * tag, and load derives the profile again. The update tag and packet carry the same data to
 * clients.
 */
package hu.sellalix.lotusnetwork.block.entity;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the placed doll's item tag (with its "playerProfile") so the renderer can show the owner
 * and breaking the block can give the same doll back. Saved and sent to clients.
 */
public class VaultDollBlockEntity extends BlockEntity {
    private static final String KEY_ITEM_TAG = "OriginalItemTag";

    @Nullable
    private CompoundTag originalItemTag;
    @Nullable
    private GameProfile gameProfile;

    public VaultDollBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.VAULT_DOLL.get(), pos, state);
    }

    @Nullable
    public GameProfile getGameProfile() { return gameProfile; }

    @Nullable
    public CompoundTag getOriginalItemTag() { return originalItemTag; }

    public void setOriginalItemTag(CompoundTag tag) {
        // Copies the tag, so later changes to the placing stack, which is shrunk afterwards, do
        // not reach the stored doll.
        readItemTag(tag.m_6426_());
        this.m_6596_();
        // Only the server pushes a block update, which is what sends the new tag and profile to
        // clients.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_7260_(this.m_58899_(), this.m_58900_(), this.m_58900_(), 3);
        }
    }

    private void readItemTag(CompoundTag tag) {
        this.originalItemTag = tag;
        // A doll without a readable profile keeps the default skin.
        this.gameProfile = tag.m_128425_("playerProfile", 10) ? NbtUtils.m_129228_(tag.m_128469_("playerProfile")) : null;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (originalItemTag != null) tag.m_128365_(KEY_ITEM_TAG, originalItemTag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Type 10 is a compound, the same test readItemTag uses for the profile. Without this key,
        // both fields keep their current values.
        if (tag.m_128425_(KEY_ITEM_TAG, 10)) readItemTag(tag.m_128469_(KEY_ITEM_TAG));
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag is the full saved data, so clients load the same tag and derive the same
        // profile.
        return this.m_187482_();
    }

    @Override
    public Packet<ClientGamePacketListener> m_183216_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
