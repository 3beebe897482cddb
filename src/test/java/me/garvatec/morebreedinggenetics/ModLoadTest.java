/*
 * Checks that starting the server through Console loads the mod. It confirms the mod's blocks,
 * block entity, items, entity data serializer and creative tab are registered, the /mutation
 * command is added and its loot listener is attached. It also checks which entities get a mutation
 * profile and that command errors come back as printed "Error: " lines rather than thrown
 * exceptions. The creative tab test checks the exact item order and display names.
 */
package me.garvatec.morebreedinggenetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.garvatec.morebreedinggenetics.mutation.util.IMutationEntity;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    private final Console console = new Console();

    /**
     * Looks each name up under the mod's id and passes the name as the failure message, so a
     * failing assertion names the missing entry.
     */
    private static void assertRegistered(ForgeRegistry<?> registry, String... names) {
        for (String name : names) {
            assertNotNull(registry.getValue(new ResourceLocation(MoreBreedingGenetics.MOD_ID, name)), name);
        }
    }

    @Test
    void theModLoadsItsRegistriesAndListeners() {
        assertRegistered(ForgeRegistries.BLOCKS, "cloning_machine");
        assertRegistered(ForgeRegistries.BLOCK_ENTITY_TYPES, "cloning_machine");
        assertRegistered(ForgeRegistries.ITEMS, "empty_dna_syringe", "dna_syringe", "size_mutation_syringe", "carapace_mutation_syringe",
                "regeneration_mutation_syringe", "color_mutation_syringe", "genetic_book", "cloning_machine");
        // The registry must hold the very same serializer object, not an equal copy.
        assertSame(MutationProfile.SERIALIZER, ForgeRegistries.ENTITY_DATA_SERIALIZERS.getValue(new ResourceLocation(MoreBreedingGenetics.MOD_ID, "mutation_profile")));
        assertRegistered(ForgeRegistries.CREATIVE_MODE_TABS, "main");
        assertEquals("mutation\n", console.run("suggest /mut"));
        Animal cow = console.summon("cow");
        Console.mutate(cow, MutationType.LOOT);
        // A LOOT cow killed with looting 0 drops with looting 1, which shows the loot listener was
        // registered when the mod loaded.
        assertTrue(console.run("kill " + cow.getUUID() + " 0").contains("looting 1"));
    }

    @Test
    void theCreativeTabListsItsItemsByName() {
        assertEquals(String.join("\n", "Tab: More Breeding Genetics", "  icon: DNA Syringe", "  Empty DNA Syringe", "  Genetic Book",
                "  Size Mutation Syringe", "  Carapace Mutation Syringe", "  Regeneration Mutation Syringe", "  Color Mutation Syringe",
                "  Cloning Machine", ""), console.run("tab"));
    }

    @Test
    void onlyAnimalsGetAnEmptyProfile() {
        Animal cow = console.summon("cow");
        assertTrue(Console.profile(cow).isEmpty());
        // A fresh cow's profile is empty and the show output contains no MBGMutationProfile key.
        String shown = console.run("show " + cow.getUUID());
        assertTrue(shown.contains("health: 10.0/10.0"), shown);
        assertFalse(shown.contains("MBGMutationProfile"), shown);
        Entity zombie = console.summon("zombie");
        // Non-animal entities such as zombies do not implement IMutationEntity, so Console.profile
        // would fail with a cast error on them.
        assertFalse(zombie instanceof IMutationEntity);
        List<String> errors = List.of(console.run("summon dragon"), console.run("show nobody"));
        errors.forEach(error -> assertTrue(error.startsWith("Error: "), error));
    }
}
