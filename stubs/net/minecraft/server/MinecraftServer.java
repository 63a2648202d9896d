// Stand-in for Minecraft 1.18.2: a server with its player list, profile cache, commands, one level and a task queue run by tick(). Not the real code.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.GameProfileCache;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private final GameProfileCache profileCache = new GameProfileCache();
    private final Commands commands = new Commands();
    private final ServerLevel overworld = new ServerLevel(this);
    private final List<TickTask> tasks = new ArrayList<>();
    private int tickCount;

    /** getPlayerList */
    public PlayerList m_6846_() { return playerList; }

    /** getProfileCache */
    public GameProfileCache m_129927_() { return profileCache; }

    /** getCommands */
    public Commands m_129892_() { return commands; }

    /** overworld: the only level here */
    public ServerLevel m_129783_() { return overworld; }

    /** getTickCount */
    public int m_129921_() { return tickCount; }

    /** getProfilePermissions: the operator level, 0 for others */
    public int m_129944_(GameProfile profile) { return playerList.opLevel(profile); }

    /** createCommandSourceStack: the console, permission level 4 */
    public CommandSourceStack m_129893_() {
        return new CommandSourceStack(this, overworld, null, 4);
    }

    /** tell: queues the task; tick() runs it once its tick has come */
    public synchronized void m_6937_(TickTask task) { tasks.add(task); }

    /** Stand-in only: one server tick. Moves the tick count and level time on, ticks the level's block entities and the players' carried items (inventoryTick), then runs the tasks due. */
    public void tick() {
        tickCount++;
        overworld.advanceTime(1);
        overworld.tickBlockEntities();
        for (ServerPlayer p : List.copyOf(playerList.m_11314_())) {
            Inventory inv = p.m_150109_();
            for (int i = 0; i < inv.f_35974_.size(); i++) {
                ItemStack s = inv.f_35974_.get(i);
                if (!s.m_41619_()) s.m_41720_().m_6883_(s, p.f_19853_, p, i, i == inv.f_35977_);
            }
        }
        List<TickTask> due;
        synchronized (this) {
            // A task waits here for its tick; the real server runs queued tasks early when it has
            // time to spare.
            due = tasks.stream().filter(t -> t.m_136254_() <= tickCount).toList();
            tasks.removeAll(due);
        }
        due.forEach(TickTask::run);
    }
}
