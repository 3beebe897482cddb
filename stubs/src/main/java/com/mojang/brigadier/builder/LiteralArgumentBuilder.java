// Stands in for Brigadier's LiteralArgumentBuilder and literal node: a fixed word.
package com.mojang.brigadier.builder;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private LiteralArgumentBuilder(String name) {
        super(name);
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        return reader.readUnquotedString().equals(getName());
    }

    @Override
    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // The prefix test here is case-sensitive, whereas Brigadier compares both in lower case.
        if (getName().startsWith(builder.getRemaining())) {
            builder.suggest(getName());
        }
        return builder.buildFuture();
    }
}
