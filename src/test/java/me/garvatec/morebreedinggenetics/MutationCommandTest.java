/*
 * Exercises the /mutation command through the console. add creates a mutation at level 0, then
 * each later add upgrades it by one level until the maximum. A mutation without levels, such as
 * winged, answers "added" each time. Unknown names, entities that cannot mutate and missing
 * entities are answered with a message and change nothing. clear empties the profile. Argument
 * suggestions list every type, and a source at permission level 2 cannot run either subcommand.
 */
package me.garvatec.morebreedinggenetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import me.garvatec.morebreedinggenetics.mutation.AbstractLeveledMutation;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.animal.Animal;

import org.junit.jupiter.api.Test;

class MutationCommandTest {
    private final Console console = new Console();
    private final Animal cow = console.summon("cow");

    /**
     * Replaces the <cow> placeholder with the test cow's UUID so each case reads like the typed
     * command.
     */
    private String mutation(String arguments) {
        return console.run("/mutation " + arguments.replace("<cow>", cow.getUUID().toString()));
    }

    @Test
    void addAddsThenUpgradesUpToTheMaximum() {
        assertEquals("[chat] Mutation added\n", mutation("add <cow> speed"));
        assertEquals(0, Console.profile(cow).getLevel(MutationType.SPEED));
        // The quoted, upper-case name still resolves to SPEED.
        assertEquals("[chat] Mutation upgraded\n", mutation("add <cow> \"SPEED\""));
        assertEquals(1, Console.profile(cow).getLevel(MutationType.SPEED));
        ((AbstractLeveledMutation) Console.profile(cow).getMutation(MutationType.SPEED)).level = 10;
        assertEquals("[chat] [red] Mutation is already at max level\n", mutation("add <cow> speed"));
        assertEquals(10, Console.profile(cow).getLevel(MutationType.SPEED));
        // Winged has no levels: both spellings answer "Mutation added" and the profile still holds
        // one winged flag, saved as 1b.
        assertEquals("[chat] Mutation added\n", mutation("add <cow> Winged"));
        assertEquals("[chat] Mutation added\n", mutation("add <cow> winged"));
        assertEquals("{speed:10,winged:1b}", Console.profile(cow).save().toString());
    }

    @Test
    void addAnswersErrorsWithoutChangingAnything() {
        assertEquals("[chat] [red] Unknown mutation: wings\n", mutation("add <cow> wings"));
        assertEquals("[chat] [red] This entity cannot have mutations\n",
                console.run("/mutation add " + console.summon("zombie").getUUID() + " speed"));
        // The all-zero UUID matches no entity, and the failure is printed as an Error line.
        assertEquals("Error: No entity was found\n", console.run("/mutation add 00000000-0000-0000-0000-000000000000 speed"));
        assertTrue(Console.profile(cow).isEmpty());
    }

    @Test
    void clearEmptiesTheProfile() {
        Console.mutate(cow, MutationType.LIFE, MutationType.CARAPACE);
        assertEquals("[chat] Mutations cleared\n", mutation("clear <cow>"));
        assertTrue(Console.profile(cow).isEmpty());
    }

    @Test
    void theMutationArgumentSuggestsEveryName() {
        // The suggestions are every nbtName in enum order, one per line.
        String names = Arrays.stream(MutationType.values()).map(type -> type.nbtName + "\n").collect(Collectors.joining());
        assertEquals(names, console.run("suggest /mutation add " + cow.getUUID() + " "));
    }

    @Test
    void sourcesBelowLevelThreeCannotRunIt() {
        // The source is built at permission level 2. The dispatcher must throw for both add and
        // clear, and the cow stays unmutated.
        CommandSourceStack source = new CommandSourceStack(console.server.player, console.server.level, 2);
        for (String command : new String[]{"mutation add " + cow.getUUID() + " speed", "mutation clear " + cow.getUUID()}) {
            assertThrows(CommandSyntaxException.class, () -> console.server.dispatcher.execute(command, source));
        }
        assertTrue(Console.profile(cow).isEmpty());
    }
}
