/*
 * Tests how mutations reach offspring and survive storage. It covers breeding through the console
 * and through BabyEntitySpawnEvent, the random rolls of MutationProfile.breed and
 * randomWeightedType, natural spawns, save and reload, the network serializer and reading tags.
 * ScriptedRandom fixes every integer draw and records each bound requested, so a test can check
 * both the outcome and how many draws of which range the code made. The profile helper builds
 * parent profiles from a short "name:level" list.
 */
package me.garvatec.morebreedinggenetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

import me.garvatec.morebreedinggenetics.mutation.AbstractLeveledMutation;
import me.garvatec.morebreedinggenetics.mutation.ColorMutation;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;
import me.garvatec.morebreedinggenetics.util.ColorUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

import org.junit.jupiter.api.Test;

class InheritanceTest {
    private final Console console = new Console();

    /** Hands out the given draws, then 99 capped below each bound, and records the bounds asked for. */
    private static class ScriptedRandom implements RandomSource {
        /**
         * These draws are consumed from the front, one per integer draw. Once they run out, 99 is
         * used.
         */
        final Deque<Integer> draws;
        /**
         * Holds each bound passed, in call order. The tests compare it to pin down the exact
         * sequence of draws.
         */
        final List<Integer> bounds = new ArrayList<>();

        ScriptedRandom(Integer... draws) {
            this.draws = new ArrayDeque<>(Arrays.asList(draws));
        }

        @Override
        public int m_188503_(int bound) {
            bounds.add(bound);
            // Capping at bound - 1 keeps each result below its bound. For example, the fallback 99
            // with bound 12 returns 11.
            return Math.min(draws.isEmpty() ? 99 : draws.pop(), bound - 1);
        }

        @Override
        public float m_188501_() {
            // Every float draw returns 0.
            return 0;
        }
    }

    /**
     * Creates each listed type at its first level, then applies the comma-separated "name:level"
     * pairs. An empty string splits to one empty entry, which is skipped, so no level is changed.
     * Each named type must also be among the types and be a leveled mutation for the cast to hold.
     */
    private static MutationProfile profile(String snbtLikeLevels, MutationType... types) {
        MutationProfile profile = new MutationProfile();
        for (MutationType type : types) {
            profile.setMutation(type, type.create());
        }
        for (String entry : snbtLikeLevels.split(",")) {
            if (!entry.isEmpty()) {
                String[] pair = entry.split(":");
                ((AbstractLeveledMutation) profile.getMutation(MutationType.byName(pair[0]))).level = Integer.parseInt(pair[1]);
            }
        }
        return profile;
    }

    @Test
    void breedingGivesTheBabyTheParentsMutations() {
        Animal a = console.summon("cow");
        Animal b = console.summon("cow");
        Console.mutate(a, MutationType.SPEED, MutationType.LIFE);
        // The command prints "Baby <uuid>". The prefix is cut off and the newline trimmed to leave
        // just the UUID.
        String baby = console.run("breed " + a.getUUID() + " " + b.getUUID()).substring("Baby ".length()).trim();
        MutationProfile babyProfile = Console.profile(console.server.level.getEntity(UUID.fromString(baby)));
        assertTrue(babyProfile.has(MutationType.SPEED) && babyProfile.has(MutationType.LIFE));

        // A spawn event whose second parent is a zombie must leave the child's profile empty. So
        // must one whose parents belong to the level created with true.
        Mob zombie = console.summon("zombie");
        AgeableMob child = EntityType.COW.create(console.server.level);
        MinecraftForge.EVENT_BUS.post(new BabyEntitySpawnEvent(a, zombie, child));
        assertTrue(Console.profile(child).isEmpty());
        Level client = new Level(true);
        Animal clientParent = EntityType.COW.create(client);
        Console.mutate(clientParent, MutationType.SPEED);
        MinecraftForge.EVENT_BUS.post(new BabyEntitySpawnEvent(clientParent, clientParent, child));
        assertTrue(Console.profile(child).isEmpty());
    }

    @Test
    void breedRollsLevelsAboveTheChildsFlagsByOddsAndMergesColours() {
        MutationProfile first = profile("speed:2", MutationType.SPEED, MutationType.WINGED);
        MutationProfile second = profile("speed:3", MutationType.SPEED, MutationType.MUTATION_ALPHA);
        // With these six draws below 100 and then a seventh draw with bound 12 (which gets 11),
        // the baby keeps speed at 3, the higher parent level. It also keeps winged and loses
        // mutation_alpha.
        ScriptedRandom random = new ScriptedRandom(0, 95, 89, 95, 98, 99);
        assertEquals("{speed:3,winged:1b}", MutationProfile.breed(first, second, random).save().toString());
        assertEquals(List.of(100, 100, 100, 100, 100, 100, 12), random.bounds.subList(0, 7));

        MutationProfile red = profile("", MutationType.COLOR);
        MutationProfile blue = profile("", MutationType.COLOR);
        ((ColorMutation) red.getMutation(MutationType.COLOR)).color = 0xFF204060;
        ((ColorMutation) blue.getMutation(MutationType.COLOR)).color = 0xFF6080A0;
        // Colours are averaged per channel: (0x20 + 0x60) / 2 = 0x40, (0x40 + 0x80) / 2 = 0x60 and
        // (0x60 + 0xA0) / 2 = 0x80, giving 0xFF406080.
        assertEquals(0xFF406080, ((ColorMutation) MutationProfile.breed(red, blue, new ScriptedRandom(0))
                .getMutation(MutationType.COLOR)).color);
        // When only one parent has COLOR and the draw is 90, the baby gets no mutation at all.
        assertTrue(MutationProfile.breed(red, new MutationProfile(), new ScriptedRandom(90)).isEmpty());
    }

    @Test
    void breedAddsAtMostThreeNewMutationsOrLevels() {
        // Twelve draws of 99 followed by three of 0. The result from speed:0 and an empty parent
        // gains exactly three changes: speed goes up one level, and strength and life are added.
        // All 15 draws are used.
        Integer[] draws = new Integer[15];
        Arrays.fill(draws, 0, 12, 99);
        Arrays.fill(draws, 12, 15, 0);
        ScriptedRandom random = new ScriptedRandom(draws);
        assertEquals("{speed:1,strength:0,life:0}", MutationProfile.breed(profile("speed:0", MutationType.SPEED), new MutationProfile(), random).save().toString());
        assertEquals(15, random.bounds.size());
    }

    @Test
    void randomWeightedTypeWeighsByRarity() {
        // Each pair is a draw and the index of the type it must pick. Draws 0 to 9 map to the
        // first type and 10 to the second, so weights accumulate in declaration order. Every pick
        // costs exactly one draw with bound 89.
        for (int[] draw : new int[][]{{9, 0}, {10, 1}, {36, 3}, {37, 4}, {88, 12}}) {
            ScriptedRandom random = new ScriptedRandom(draw[0]);
            assertEquals(MutationType.values()[draw[1]], MutationProfile.randomWeightedType(random));
            assertEquals(List.of(89), random.bounds);
        }
    }

    @Test
    void spawningNaturallyRollsOneMutationInAboutTen() {
        int mutated = 0;
        for (int i = 0; i < 300; i++) {
            // Cycles through the natural, chunk_generation and spawner reasons. Each spawn may get
            // at most one mutation.
            MutationProfile profile = Console.profile(console.summon(i % 3 == 0 ? "cow natural" : i % 3 == 1 ? "cow chunk_generation" : "cow spawner"));
            assertTrue(profile.save().getAllKeys().size() <= 1);
            mutated += profile.isEmpty() ? 0 : 1;
        }
        // Out of 300 spawns, the count must fall strictly between 10 and 70, a wide band around
        // the 30 that one in ten would give. A spawn egg or a plain summon must never mutate.
        assertTrue(mutated > 10 && mutated < 70, "mutated " + mutated);
        for (int i = 0; i < 100; i++) {
            assertTrue(Console.profile(console.summon(i % 2 == 0 ? "cow spawn_egg" : "cow")).isEmpty());
        }
    }

    @Test
    void reloadingKeepsMutationsAndModifiers() {
        Animal cow = console.summon("cow");
        Console.mutate(cow, MutationType.SPEED, MutationType.LIFE, MutationType.COLOR);
        cow.m_21153_(9);
        String saved = Console.profile(cow).save().toString();
        console.run("reload " + cow.getUUID());
        Animal loaded = (Animal) console.server.level.getEntity(cow.getUUID());
        assertEquals(saved, Console.profile(loaded).save().toString());
        // After the reload, the current health of 9 and the maximum of 14 from LIFE survive, along
        // with the 0.275 speed from SPEED at level 0.
        assertEquals(List.of(9.0F, 14.0F, 0.275), List.of(loaded.m_21223_(), loaded.m_21233_(), loaded.m_21051_(Attributes.f_22279_).getValue()));
        Animal plain = console.summon("cow");
        console.run("reload " + plain.getUUID());
        // A cow with an empty profile is saved without the MBGMutationProfile key at all.
        assertFalse(console.server.level.getEntity(plain.getUUID()).serializeNBT().contains("MBGMutationProfile"));
    }

    @Test
    void theProfileSyncsThroughItsSerializerAndResizesTheEntity() {
        MutationProfile profile = profile("size:2,loot:4", MutationType.SIZE, MutationType.LOOT, MutationType.FISH);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        MutationProfile.SERIALIZER.m_6856_(buf, profile);
        // After this second write, made with null, the following second read must yield an empty
        // profile.
        buf.m_130079_(null);
        assertEquals("{loot:4,size:2,fish:1b}", MutationProfile.SERIALIZER.m_6709_(buf).save().toString());
        assertTrue(MutationProfile.SERIALIZER.m_6709_(buf).isEmpty());
        Animal cow = console.summon("cow");
        Console.mutate(cow, MutationType.SIZE);
        // SIZE at level 0 scales the width by 1.15, so 0.9 becomes 1.035.
        assertEquals(0.9F * 1.15F, cow.getDimensions().width(), 1e-6);
    }

    @Test
    void readClampsLevelsAndNamesMatchWithoutCase() {
        CompoundTag tag = new CompoundTag();
        // Size 9 is clamped down to 5 and speed -3 up to 0. A string value under jump reads as
        // level 0.
        tag.m_128365_("size", IntTag.m_128679_(9));
        tag.m_128365_("speed", IntTag.m_128679_(-3));
        tag.putString("jump", "high");
        MutationProfile profile = new MutationProfile();
        profile.read(tag);
        assertEquals("{speed:0,jump:0,size:5}", profile.save().toString());
        // byName ignores case, and an unknown name gives null.
        assertEquals(MutationType.POISON_RESISTANCE, MutationType.byName("Poison_Resistance"));
        assertNull(MutationType.byName("wings"));
        // merge averages each channel with integer division: alpha (0x80 + 0xFF) / 2 = 0xBF, red
        // 0xFF / 2 = 0x7F and blue 0xFF / 2 = 0x7F.
        assertEquals(0xBF7F007F, ColorUtil.merge(0x80FF0000, 0xFF0000FF));
    }
}
