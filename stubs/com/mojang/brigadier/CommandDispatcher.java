// Stand-in for Brigadier: holds the command tree, runs one typed line and suggests completions. Not the real code.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Parses the line (no leading slash) along the nodes the source may use, literals before arguments,
     * and runs the command of the last node. Throws for unknown, incomplete or badly typed input.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = walk(root, new StringReader(input), source, args);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args)
            throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.getCommand() != null && node != root) return node;
            throw CommandSyntaxException.at(reader, "Unknown or incomplete command");
        }
        if (node != root) {
            if (reader.peek() != ' ') throw CommandSyntaxException.at(reader, "Expected whitespace to end one argument");
            reader.skip();
        }
        int start = reader.getCursor();
        CommandSyntaxException best = null;
        // Tries each usable child in turn and backtracks to the next on failure; Brigadier, when
        // the next word names a literal child, tries only that literal.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> sub = new HashMap<>(args);
            try {
                Object value = child.parse(reader);
                if (!child.isLiteral()) sub.put(child.getName(), value);
                // Only children are followed here; Brigadier also continues parsing at a node's
                // redirect target.
                CommandNode<S> end = walk(child, reader, source, sub);
                args.putAll(sub);
                return end;
            } catch (CommandSyntaxException e) {
                if (best == null || e.getCursor() > best.getCursor()) best = e;
            }
        }
        reader.setCursor(start);
        throw best != null ? best : CommandSyntaxException.at(reader, "Unknown or incomplete command");
    }

    /** the completions for the last word of the line (no leading slash), as the source may use them */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        // Brigadier's getCompletionSuggestions takes a parse result, not the line and source.
        List<Suggestions> out = new ArrayList<>();
        suggest(root, new StringReader(input), source, new HashMap<>(), out);
        return CompletableFuture.completedFuture(Suggestions.merge(out));
    }

    private void suggest(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args, List<Suggestions> out) {
        int start = reader.getCursor();
        String input = reader.getString();
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> sub = new HashMap<>(args);
            try {
                Object value = child.parse(reader);
                if (!child.isLiteral()) sub.put(child.getName(), value);
                if (reader.canRead() && reader.peek() == ' ') {
                    reader.skip();
                    suggest(child, reader, source, sub, out);
                    continue;
                }
            } catch (CommandSyntaxException ignored) {
            }
            if (input.indexOf(' ', start) >= 0) continue;
            try {
                out.add(child.listSuggestions(new CommandContext<>(source, input, sub), new SuggestionsBuilder(input, start)).join());
            } catch (CommandSyntaxException ignored) {
            }
        }
    }
}
