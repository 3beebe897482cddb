// Stands in for Brigadier's CommandDispatcher: a tree of literal and argument nodes, run and completed.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ParseResults<S> parse = parse(input, source);
        if (parse.error() != null) {
            throw parse.error();
        }
        if (parse.node() == null || parse.node().getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return parse.node().getCommand().run(parse.context());
    }

    // Words are separated by single spaces; the first usable child that takes a word wins.
    public ParseResults<S> parse(String input, S source) {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandContext<S> context = new CommandContext<>(source, arguments);
        ArgumentBuilder<S, ?> parent = root;
        while (true) {
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> node = null;
            CommandSyntaxException error = null;
            if (reader.canRead() && reader.peek() != ' ') {
                // Children are tried in insertion order and the first match is kept, whereas
                // Brigadier tries every relevant child, prefers a matching literal and keeps the
                // best parse.
                for (ArgumentBuilder<S, ?> child : parent.getChildren()) {
                    reader.setCursor(start);
                    try {
                        if (!child.canUse(source) || !child.parse(reader, arguments)) {
                            continue;
                        }
                        if (!reader.canRead() || reader.peek() == ' ') {
                            node = child;
                            error = null;
                            break;
                        }
                        error = new CommandSyntaxException("Expected a space to end an argument");
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
            }
            if (node == null || !reader.canRead()) {
                return new ParseResults<>(input, context, parent, start, node, error);
            }
            reader.read();
            parent = node;
        }
    }

    // Only the word after the last space is completed, and only if the words before it matched.
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        List<Suggestion> list = new ArrayList<>();
        if (parse.start() == parse.input().lastIndexOf(' ') + 1) {
            for (ArgumentBuilder<S, ?> child : parse.parent().getChildren()) {
                if (!child.canUse(parse.context().getSource())) {
                    continue;
                }
                try {
                    list.addAll(child.listSuggestions(parse.context(), new SuggestionsBuilder(parse.input().substring(parse.start()))).join().getList());
                } catch (CommandSyntaxException ignored) {
                    // a provider that fails adds nothing
                }
            }
        }
        // The list keeps the order it was gathered in, with duplicates, whereas Brigadier's merged
        // Suggestions are deduplicated and sorted.
        return CompletableFuture.completedFuture(new Suggestions(list));
    }
}
