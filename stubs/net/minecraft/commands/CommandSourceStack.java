// Stand-in for Minecraft 1.18.2: who runs a command (server, entity, permission level); keeps every feedback it was sent. Not the real code.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import java.util.ArrayList;
import java.util.List;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final Entity entity;
    private final int permissionLevel;
    /** Stand-in only: every feedback sent (success or failure) oldest first, and the failures among them. */
    public final List<Component> messages = new ArrayList<>(), failures = new ArrayList<>();

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Entity entity, int permissionLevel) {
        this.server = server;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    /** getServer / getEntity */
    public MinecraftServer m_81377_() { return server; }
    public Entity m_81373_() { return entity; }

    /** hasPermission */
    public boolean m_6761_(int level) { return permissionLevel >= level; }

    /** getPlayerOrException */
    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer p) return p;
        throw new CommandSyntaxException(new LiteralMessage("A player is required to run this command here"));
    }

    /** sendSuccess: kept, and sent to the source's entity (a player keeps it) */
    public void m_81354_(Component message, boolean broadcastToAdmins) {
        // broadcastToAdmins is ignored here. The game also sends the message to operators and to
        // the server log.
        messages.add(message);
        if (entity != null) entity.m_6352_(message, Util.f_137441_);
    }

    /** sendFailure: kept, and sent in red to the source's entity */
    public void m_81352_(Component message) {
        messages.add(message);
        failures.add(message);
        if (entity != null) entity.m_6352_(new TextComponent("").m_7220_(message).m_130940_(ChatFormatting.RED), Util.f_137441_);
    }
}
