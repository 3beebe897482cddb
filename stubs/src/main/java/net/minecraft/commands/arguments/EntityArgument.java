// Stands in for the game's EntityArgument: here one entity, named by its UUID.
package net.minecraft.commands.arguments;

import java.util.UUID;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<UUID> {
    private EntityArgument() {
    }

    // entity
    public static EntityArgument m_91449_() {
        return new EntityArgument();
    }

    // getEntity
    public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Entity entity = context.getSource().getLevel().getEntity(context.getArgument(name, UUID.class));
        if (entity == null) {
            throw new CommandSyntaxException("No entity was found");
        }
        return entity;
    }

    @Override
    public UUID parse(StringReader reader) throws CommandSyntaxException {
        // Only a 36-character UUID is accepted, whereas the game's argument also takes player
        // names and @ selectors.
        String word = reader.readUnquotedString();
        try {
            if (word.length() == 36) {
                return UUID.fromString(word);
            }
        } catch (IllegalArgumentException ignored) {
            // reported below
        }
        throw new CommandSyntaxException("Invalid entity UUID");
    }
}
