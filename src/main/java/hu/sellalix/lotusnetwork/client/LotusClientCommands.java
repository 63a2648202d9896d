/*
 * Adds a client-side command tree when client commands are registered on the Forge bus. Only the
 * client distribution subscribes. The reload subcommand reloads ParticleReductionConfig in place
 * and reports back to the command source.
 */
package hu.sellalix.lotusnetwork.client;

import com.mojang.brigadier.CommandDispatcher;

import hu.sellalix.lotusnetwork.config.ParticleReductionConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only commands. Currently just {@code /lotusclient reload} which
 * re-reads the particle reduction config without restarting the game.
 */
@Mod.EventBusSubscriber(modid = "lotusnetwork", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class LotusClientCommands {

    private LotusClientCommands() {}

    @SubscribeEvent
    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // Only the reload literal has an executor, so typing lotusclient on its own does not run
        // anything.
        dispatcher.register(
            Commands.m_82127_("lotusclient")
                .then(Commands.m_82127_("reload")
                    .executes(ctx -> {
                        ParticleReductionConfig.load();
                        // The reload runs before the green message is sent, so the message appears
                        // only after load() returns.
                        ctx.getSource().m_81354_(
                            new TextComponent("[Lotus] Client particle config reloaded.").m_130940_(ChatFormatting.GREEN),
                            false
                        );
                        // Returning 1 reports one success to Brigadier.
                        return 1;
                    })
                )
        );
    }
}
