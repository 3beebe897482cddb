// Stands in for Brigadier's ParseResults: how far the input matched the tree, and where it stopped.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

// parent: the node whose children the last word tried, from start; node: where the input ends, if it matched.
public record ParseResults<S>(String input, CommandContext<S> context, ArgumentBuilder<S, ?> parent,
        int start, ArgumentBuilder<S, ?> node, CommandSyntaxException error) {
}
