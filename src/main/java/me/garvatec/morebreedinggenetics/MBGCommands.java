/*
 * Builds the mutation command tree and its handlers, which read and rewrite an entity's
 * MutationProfile. registerCommands listens on the game event bus, so the tree is added whenever
 * commands are registered. Both handlers resolve the entity argument, check that it implements
 * IMutationEntity, and write a whole profile back through moreBreedingGenetics$setMutationProfile.
 * Replies go to the command source, and handlers return 1 on a change and 0 otherwise.
 */
package me.garvatec.morebreedinggenetics;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import me.garvatec.morebreedinggenetics.mutation.AbstractLeveledMutation;
import me.garvatec.morebreedinggenetics.mutation.AbstractMutation;
import me.garvatec.morebreedinggenetics.mutation.util.IMutationEntity;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;

public class MBGCommands {
    public static void registerCommands(RegisterCommandsEvent e) {
        // The tree is mutation add <entity> <mutation> and mutation clear <entity>; the requires
        // check on the root, called with 3, gates both subcommands, and the mutation argument is a
        // Brigadier string, so a name may be quoted.
        e.getDispatcher().register(Commands.m_82127_("mutation")
                .requires(source -> source.m_6761_(3))
                .then(Commands.m_82127_("add")
                        .then(Commands.m_82129_("entity", EntityArgument.m_91449_())
                                .then(Commands.m_82129_("mutation", StringArgumentType.string())
                                        .suggests(MBGCommands::suggestMutations)
                                        .executes(MBGCommands::addMutation))))
                .then(Commands.m_82127_("clear")
                        .then(Commands.m_82129_("entity", EntityArgument.m_91449_())
                                .executes(MBGCommands::clearMutations)))
        );
    }

    private static int addMutation(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        Entity entity = EntityArgument.m_91452_(ctx, "entity");
        String mutationName = StringArgumentType.getString(ctx, "mutation");
        MutationType mutationType = MutationType.byName(mutationName);

        // A null from byName is treated as an unknown name, which is reported before the entity is
        // touched.
        if (mutationType == null) {
            ctx.getSource().m_81352_(Component.m_237113_("Unknown mutation: " + mutationName));
            return 0;
        }

        if (entity instanceof IMutationEntity mutationEntity) {
            // The handler edits a copy and writes it back whole, so the entity's profile changes
            // only through its setter and stays as it was on every early return.
            MutationProfile mutationProfile = mutationEntity.moreBreedingGenetics$getMutationProfile().copy();
            AbstractMutation mutationAlready = mutationProfile.getMutation(mutationType);
            // An existing leveled mutation of this type is upgraded instead of replaced; when
            // canBeUpgraded is false, nothing is written and 0 is returned.
            if (mutationAlready instanceof AbstractLeveledMutation leveledMutation) {
                if (!leveledMutation.canBeUpgraded()) {
                    ctx.getSource().m_81352_(Component.m_237113_("Mutation is already at max level"));
                    return 0;
                }

                leveledMutation.upgrade();
                mutationEntity.moreBreedingGenetics$setMutationProfile(mutationProfile);
                ctx.getSource().m_288197_(() -> Component.m_237113_("Mutation upgraded"), true);
                return 1;
            } else {
                mutationProfile.setMutation(mutationType, mutationType.create());
                mutationEntity.moreBreedingGenetics$setMutationProfile(mutationProfile);
                ctx.getSource().m_288197_(() -> Component.m_237113_("Mutation added"), true);
                return 1;
            }
        } else {
            ctx.getSource().m_81352_(Component.m_237113_("This entity cannot have mutations"));
            return 0;
        }
    }

    private static int clearMutations(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        Entity entity = EntityArgument.m_91452_(ctx, "entity");

        if (entity instanceof IMutationEntity mutationEntity) {
            // The profile is replaced by a new MutationProfile instead of having its entries
            // removed one by one.
            mutationEntity.moreBreedingGenetics$setMutationProfile(new MutationProfile());
            ctx.getSource().m_288197_(() -> Component.m_237113_("Mutations cleared"), true);
            return 1;
        } else {
            ctx.getSource().m_81352_(Component.m_237113_("This entity cannot have mutations"));
            return 0;
        }
    }

    /**
     * Suggests every MutationType's nbtName without looking at the text typed so far.
     */
    private static CompletableFuture<Suggestions> suggestMutations(CommandContext<CommandSourceStack> ctx, SuggestionsBuilder builder) {
        for (MutationType mutationType : MutationType.values()) {
            builder.suggest(mutationType.nbtName);
        }
        return builder.buildFuture();
    }
}
