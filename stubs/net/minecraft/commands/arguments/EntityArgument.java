// Stand-in for Minecraft 1.18.2: a player argument, typed as a name (or @s) and looked up in the server's player list. Not the real code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.server.level.ServerPlayer;

import java.util.concurrent.CompletableFuture;

public class EntityArgument implements ArgumentType<String> {
    /** player */
    public static EntityArgument m_91466_() { return new EntityArgument(); }

    /** getPlayer */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String typed = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        // Only @s is treated as a selector here; any other text, @p included, is looked up as a
        // player name, unlike Minecraft, which resolves every selector and UUID.
        if (typed.equals("@s")) return source.m_81375_();
        ServerPlayer player = source.m_81377_() == null ? null : source.m_81377_().m_6846_().m_11255_(typed);
        if (player == null) throw new CommandSyntaxException(new LiteralMessage("No player was found"));
        return player;
    }

    @Override public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        if (reader.getCursor() == start) throw CommandSyntaxException.at(reader, "Expected a player");
        return reader.getString().substring(start, reader.getCursor());
    }

    @Override public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (!(context.getSource() instanceof CommandSourceStack source) || source.m_81377_() == null) return Suggestions.empty();
        // Only online player names are offered here, unlike Minecraft, which also suggests
        // selectors.
        return SharedSuggestionProvider.m_82970_(source.m_81377_().m_6846_().m_11314_().stream()
                .map(p -> p.m_36316_().getName()).toList(), builder);
    }
}
