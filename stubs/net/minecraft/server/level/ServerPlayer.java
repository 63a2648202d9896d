// Stand-in for Minecraft 1.18.2: a player on the server, in a server level. Not the real code.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, BlockPos.f_121853_, 0.0F, profile);
        this.f_8924_ = server;
    }

    /** getLevel */
    public ServerLevel m_183503_() { return (ServerLevel) f_19853_; }

    /** createCommandSourceStack: permission level from the server's operator list */
    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(f_8924_, m_183503_(), this, f_8924_.m_129944_(m_36316_()));
    }
}
