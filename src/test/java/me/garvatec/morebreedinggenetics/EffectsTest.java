/*
 * Checks what each mutation does to a live animal: attribute values, size, looting, regeneration,
 * gliding and the damage it takes. Each test gets its own Console and a cow summoned in the field
 * initializers, since JUnit makes a new instance per test method. setLevel installs one mutation
 * at a chosen level on top of the entity's current profile, while Console.mutate replaces the
 * whole profile. Results are read either from the entity directly, with value rounding attributes,
 * or from the text printed by console commands such as show, tick, fall and hurt.
 */
package me.garvatec.morebreedinggenetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.garvatec.morebreedinggenetics.mutation.AbstractLeveledMutation;
import me.garvatec.morebreedinggenetics.mutation.util.IMutationEntity;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

import org.junit.jupiter.api.Test;

class EffectsTest {
    private final Console console = new Console();
    private final Animal cow = console.summon("cow");

    /**
     * Edits a copy and hands it back through the setter, the same route Console.mutate takes. The
     * other mutations already present are kept. The type must be a leveled mutation or the cast
     * fails.
     */
    private static void setLevel(Entity entity, MutationType type, int level) {
        MutationProfile profile = Console.profile(entity).copy();
        AbstractLeveledMutation mutation = (AbstractLeveledMutation) type.create();
        mutation.level = level;
        profile.setMutation(type, mutation);
        ((IMutationEntity) entity).moreBreedingGenetics$setMutationProfile(profile);
    }

    /**
     * Rounds to six decimals, so sums such as 0.2 + 0.15 compare equal to the literal 0.35 in the
     * assertions.
     */
    private static double value(LivingEntity entity, Attribute attribute) {
        return Math.round(entity.m_21051_(attribute).getValue() * 1e6) / 1e6;
    }

    @Test
    void mutationsSetAttributeModifiers() {
        // A plain cow shows 10.0/10.0 health, so LIFE adds 4 at level 0. At level 2 it adds 12,
        // giving the 22.0/22.0 checked below, which is four per level counted from one.
        setLevel(cow, MutationType.LIFE, 0);
        assertEquals(List.of(14.0F, 14.0F), List.of(cow.m_21223_(), cow.m_21233_()));
        setLevel(cow, MutationType.LIFE, 2);
        setLevel(cow, MutationType.SPEED, 1);
        setLevel(cow, MutationType.STRENGTH, 0);
        setLevel(cow, MutationType.JUMP, 0);
        assertTrue(console.run("show " + cow.getUUID()).contains("health: 22.0/22.0\n"));
        // Replacing the profile must undo every modifier from the levels set above: health falls
        // back to 10 and speed to 0.2, and step height is 0.0 with CARAPACE alone.
        Console.mutate(cow, MutationType.CARAPACE);
        assertEquals(List.of(10.0F, 10.0F, 8.0, 0.2, 0.0), List.of(cow.m_21223_(), cow.m_21233_(), value(cow, Attributes.f_22284_),
                value(cow, Attributes.f_22279_), value(cow, ForgeMod.STEP_HEIGHT_ADDITION.get())));
        // SPEED at level 1 gives 0.2 + 2 × 0.075 = 0.35, matching the 0.275 that level 0 gives
        // after a reload in InheritanceTest. On a cow, JUMP at level 0 raises step height to 0.4.
        setLevel(cow, MutationType.SPEED, 1);
        setLevel(cow, MutationType.JUMP, 0);
        assertEquals(List.of(0.35, 0.4), List.of(value(cow, Attributes.f_22279_), value(cow, ForgeMod.STEP_HEIGHT_ADDITION.get())));

        LivingEntity wolf = console.summon("wolf");
        setLevel(wolf, MutationType.STRENGTH, 1);
        // On a horse, JUMP changes its jump strength to 0.775 and leaves step height at 0.0,
        // unlike on the cow above.
        LivingEntity horse = console.summon("horse");
        setLevel(horse, MutationType.JUMP, 0);
        assertEquals(List.of(10.0, 0.775, 0.0), List.of(value(wolf, Attributes.f_22281_), value(horse, Attributes.f_22288_),
                value(horse, ForgeMod.STEP_HEIGHT_ADDITION.get())));
        assertTrue(console.run("show " + horse.getUUID()).contains("attribute.name.horse.jump_strength: 0.775\n"));
    }

    @Test
    void sizeScalesTheEntity() {
        // The printed size of 1.305 x 2.03 is the cow's 0.9 x 1.4 times 1.45, that is 1.15 plus
        // 0.15 for each of the 2 levels.
        setLevel(cow, MutationType.SIZE, 2);
        assertTrue(console.run("show " + cow.getUUID()).endsWith("size: 1.305 x 2.03\n"));
    }

    @Test
    void lootRaisesTheLootingLevel() {
        Animal plain = console.summon("cow");
        Console.mutate(cow, MutationType.LOOT);
        // LOOT at level 0 adds one to the looting level the kill passes in (2 becomes 3), while
        // the plain cow keeps 2.
        assertEquals("Killed; drops use looting 3\n", console.run("kill " + cow.getUUID() + " 2"));
        assertEquals("Killed; drops use looting 2\n", console.run("kill " + plain.getUUID() + " 2"));
    }

    @Test
    void regenerationHealsOnTheServerEveryFewTicks() {
        Console.mutate(cow, MutationType.REGENERATION);
        cow.m_21153_(5);
        // At level 0, 80 ticks heal 2 points (5 to 7). At level 2, 16 ticks heal 1. At level 5, 40
        // ticks bring the cow to 10, its maximum.
        assertEquals("Health 7.0\n", console.run("tick " + cow.getUUID() + " 80"));
        setLevel(cow, MutationType.REGENERATION, 2);
        assertEquals("Health 8.0\n", console.run("tick " + cow.getUUID() + " 16"));
        setLevel(cow, MutationType.REGENERATION, 5);
        assertEquals("Health 10.0\n", console.run("tick " + cow.getUUID() + " 40"));
        // A cow in a Level created with true, ticked directly, must not heal at all.
        Animal client = EntityType.COW.create(new Level(true));
        Console.mutate(client, MutationType.REGENERATION);
        client.m_21153_(5);
        for (int i = 0; i < 80; i++) {
            client.tick();
        }
        assertEquals(5, client.m_21223_());
    }

    @Test
    void wingedEntitiesGlideAndTakeNoFallDamage() {
        Console.mutate(cow, MutationType.WINGED);
        String fall = console.run("fall " + cow.getUUID() + " 8");
        // While falling with WINGED, gravity reads 0.01 and never 0.08, and landing after 8 blocks
        // costs no health.
        assertTrue(fall.endsWith(", gravity 0.01\nLanded; health 10.0\n") && !fall.contains("gravity 0.08"), fall);
        console.run("tick " + cow.getUUID());
        assertEquals(0.08, value(cow, ForgeMod.ENTITY_GRAVITY.get()));

        // Puts the cow back in the air so one tick applies the glide. Emptying the profile before
        // the next tick must then restore gravity to 0.08 even though the cow never landed.
        cow.setOnGround(false);
        cow.m_7678_(0, 70, 0, 0, 0);
        cow.tick();
        Console.mutate(cow);
        cow.tick();
        assertEquals(0.08, value(cow, ForgeMod.ENTITY_GRAVITY.get()));
        // The control case: a cow without wings loses 5 of its 10 health in the same 8-block fall.
        assertTrue(console.run("fall " + console.summon("cow").getUUID() + " 8").endsWith("Landed; health 5.0\n"));
    }

    @Test
    void poisonResistanceBlocksMagicOnlyWhilePoisoned() {
        Animal plain = console.summon("cow");
        Console.mutate(cow, MutationType.POISON_RESISTANCE);
        // Without poison, magic damage hurts as usual, taking health from 10 to 9.
        assertEquals("Hurt; health 9.0\n", console.run("hurt " + cow.getUUID() + " magic 1"));
        console.run("effect " + cow.getUUID() + " poison");
        console.run("effect " + plain.getUUID() + " poison");
        // Once poisoned, magic damage is cancelled, but other sources such as out_of_world still
        // apply. The poisoned plain cow still takes magic damage.
        assertEquals("Not hurt; health 9.0\n", console.run("hurt " + cow.getUUID() + " magic 1"));
        assertEquals("Hurt; health 8.0\n", console.run("hurt " + cow.getUUID() + " out_of_world 1"));
        assertEquals("Hurt; health 9.0\n", console.run("hurt " + plain.getUUID() + " magic 1"));
    }

    @Test
    void carapaceBlocksArrows() {
        Animal plain = console.summon("cow");
        Console.mutate(cow, MutationType.CARAPACE);
        // CARAPACE cancels the whole 2 points of arrow damage that the plain cow takes.
        assertEquals("Not hurt; health 10.0\n", console.run("hurt " + cow.getUUID() + " arrow 2"));
        assertEquals("Hurt; health 8.0\n", console.run("hurt " + plain.getUUID() + " arrow 2"));
    }
}
