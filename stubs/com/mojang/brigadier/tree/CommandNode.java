// Stand-in for Brigadier: a node of the command tree, a literal (type null) or an argument. Not the real code.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Predicate<S> requirement;
    private final SuggestionProvider<S> suggestions;
    private Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement,
                       SuggestionProvider<S> suggestions, Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.suggestions = suggestions;
        this.command = command;
    }

    public String getName() { return name; }
    public ArgumentType<?> getType() { return type; }
    public Command<S> getCommand() { return command; }
    public boolean canUse(S source) { return requirement.test(source); }
    public boolean isLiteral() { return type == null; }

    /** literals first, in the order they were added */
    public Collection<CommandNode<S>> getChildren() {
        // Literals come before arguments here; Brigadier returns the children in the order they
        // were added, with no sorting.
        return children.values().stream().sorted((a, b) -> Boolean.compare(b.isLiteral(), a.isLiteral())).toList();
    }

    /** a child of the same name is merged: its children are added and its command taken */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> old = children.get(node.name);
        if (old == null) {
            children.put(node.name, node);
            return;
        }
        if (node.command != null) old.command = node.command;
        node.children.values().forEach(old::addChild);
    }

    /** the literal's name (when it matches whole) or the parsed argument value */
    public Object parse(StringReader reader) throws CommandSyntaxException {
        if (type != null) return type.parse(reader);
        int start = reader.getCursor();
        String s = reader.getString();
        if (s.startsWith(name, start) && (start + name.length() == s.length() || s.charAt(start + name.length()) == ' ')) {
            reader.setCursor(start + name.length());
            return name;
        }
        // Brigadier's literal node throws its expected-literal error, which names the literal,
        // instead of this message.
        throw CommandSyntaxException.at(reader, "Unknown or incomplete command");
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
            throws CommandSyntaxException {
        if (type == null) {
            // The name is compared without lower-casing it, so a literal with capitals never
            // matches; Brigadier lower-cases the literal before this comparison.
            return name.startsWith(builder.getRemainingLowerCase()) ? builder.suggest(name).buildFuture() : Suggestions.empty();
        }
        return suggestions != null ? suggestions.getSuggestions(context, builder) : type.listSuggestions(context, builder);
    }
}
