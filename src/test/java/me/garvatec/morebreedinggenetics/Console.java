/*
 * Starts the stand-in server with the mod loaded, as the start command does, and runs console
 * lines on it, returning what they print.
 */
package me.garvatec.morebreedinggenetics;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import me.garvatec.morebreedinggenetics.mutation.util.IMutationEntity;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.server.Main;
import net.minecraft.world.entity.Entity;

class Console {
    final Main server;

    Console() {
        try {
            server = new Main(MoreBreedingGenetics.class.getName());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    String run(String line) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            server.run(line);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @SuppressWarnings("unchecked")
    <T extends Entity> T summon(String type) {
        run("summon " + type);
        List<Entity> entities = List.copyOf(server.level.getEntities());
        return (T) entities.get(entities.size() - 1);
    }

    static MutationProfile profile(Entity entity) {
        return ((IMutationEntity) entity).moreBreedingGenetics$getMutationProfile();
    }

    /** Gives the entity the mutations, each at its first level, through its setter. */
    static void mutate(Entity entity, MutationType... types) {
        MutationProfile profile = new MutationProfile();
        for (MutationType type : types) {
            profile.setMutation(type, type.create());
        }
        ((IMutationEntity) entity).moreBreedingGenetics$setMutationProfile(profile);
    }
}
