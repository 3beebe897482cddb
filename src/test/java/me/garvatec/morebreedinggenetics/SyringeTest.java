/*
 * Covers the mod's items as used by the console's player. An empty DNA syringe attacking an animal
 * is filled with the animal's data instead of hitting it. The cloning machine spawns a copy of the
 * animal from a filled syringe, mutation syringes add or upgrade one mutation, and the genetic
 * book prints an entity's mutations in chat. hold gives an item and returns the player's held
 * stack, and extract chains hold and attack to produce a filled syringe whose EntityData tag the
 * tests inspect.
 */
package me.garvatec.morebreedinggenetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.garvatec.morebreedinggenetics.block.CloningMachineBlock;
import me.garvatec.morebreedinggenetics.block.entity.CloningMachineBlockEntity;
import me.garvatec.morebreedinggenetics.mutation.AbstractLeveledMutation;
import me.garvatec.morebreedinggenetics.mutation.ColorMutation;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

class SyringeTest {
    private final Console console = new Console();
    private final Player player = console.server.player;
    private final Animal cow = console.summon("cow");

    /**
     * Gives the item through the console and returns the stack from player.m_21205_(). The tests
     * treat that stack as the item just given.
     */
    private ItemStack hold(String item) {
        console.run("give morebreedinggenetics:" + item);
        return player.m_21205_();
    }

    /**
     * The target must be an animal that the syringe accepts. Otherwise the held stack has no
     * EntityData to read.
     */
    private CompoundTag extract(Entity animal) {
        hold("empty_dna_syringe");
        console.run("attack " + animal.getUUID());
        return player.m_21205_().m_41783_().m_128469_("EntityData");
    }

    @Test
    void extractingDnaFillsASyringeWithTheAnimalsData() {
        cow.m_21153_(7);
        ItemStack empty = hold("empty_dna_syringe");
        String printed = console.run("attack " + cow.getUUID());
        // Filling cancels the attack and only plays the bottle-fill sound, so the cow keeps its 7
        // health and the empty stack is used up.
        assertEquals("[sound] minecraft:item.bottle.fill at 0.5 64.0 0.5\nAttack cancelled\n", printed);
        assertEquals(7, cow.m_21223_());
        assertTrue(empty.isEmpty());
        ItemStack filled = player.m_21205_();
        assertEquals(MBGItems.DNA_SYRINGE.get(), filled.m_41720_());
        // For this plain cow, the copied data holds only its id and health.
        assertEquals("{id:\"minecraft:cow\",Health:7.0f}", filled.m_41783_().m_128469_("EntityData").toString());
    }

    @Test
    void aFullInventoryDropsTheSyringeAndCreativeKeepsTheEmptyOne() {
        List<ItemStack> slots = player.m_150109_().items;
        // Fills every slot but the held one with full stacks of books. With two empty syringes
        // held, the filled one has nowhere to go and is dropped, leaving one empty syringe.
        for (int i = 1; i < slots.size(); i++) {
            slots.set(i, new ItemStack(MBGItems.GENETIC_BOOK.get(), 64));
        }
        ItemStack empty = hold("empty_dna_syringe");
        empty.setCount(2);
        assertTrue(console.run("attack " + cow.getUUID()).contains("[drop] 1 morebreedinggenetics:dna_syringe {EntityData:"));
        assertEquals(1, empty.getCount());
        // With f_35937_ set, a second fill still drops a filled syringe, but the empty stack stays
        // at 1.
        player.m_150110_().f_35937_ = true;
        assertTrue(console.run("attack " + cow.getUUID()).contains("[drop]"));
        assertEquals(1, empty.getCount());
    }

    @Test
    void zombiesAndDeadAnimalsAreHitAsUsual() {
        LivingEntity zombie = console.summon("zombie");
        ItemStack empty = hold("empty_dna_syringe");
        // Non-animals are hit as usual, leaving the zombie at 19 health. A dead cow is not hit,
        // and neither case uses up the syringe.
        assertEquals("Hit: true\n", console.run("attack " + zombie.getUUID()));
        assertEquals(19, zombie.m_21223_());
        cow.m_21153_(0);
        assertEquals("Hit: false\n", console.run("attack " + cow.getUUID()));
        assertEquals(1, empty.getCount());
    }

    @Test
    void theFilledSyringeTooltipListsTypeAndMutations() {
        Console.mutate(cow, MutationType.COLOR, MutationType.SPEED);
        ((ColorMutation) Console.profile(cow).getMutation(MutationType.COLOR)).color = 0xFF102030;
        ((AbstractLeveledMutation) Console.profile(cow).getMutation(MutationType.SPEED)).upgrade();
        extract(cow);
        // The first output line is cut off. Colour 0xFF102030 shows as R 16, G 32, B 48. Speed,
        // upgraded once from its first level, shows as Level 2, because levels are displayed one
        // above the stored value.
        assertEquals("  DNA Syringe\n  Entity: Cow\n  Mutations:\n   Speed: Level 2\n   Color: (R: 16 G: 32 B: 48)\n",
                console.run("inventory").split("\n", 2)[1]);
        // An unknown entity id or a malformed one drops the Entity line, while the mutations are
        // still listed.
        for (String id : List.of("minecraft:dragon", "Not An Id")) {
            player.m_21205_().m_41783_().m_128469_("EntityData").putString("id", id);
            assertTrue(console.run("inventory").endsWith("\n  DNA Syringe\n  Mutations:\n   Speed: Level 2\n   Color: (R: 16 G: 32 B: 48)\n"));
        }
    }

    @Test
    void theCloningMachineClonesTheSyringesAnimal() {
        hold("cloning_machine");
        // Placing the machine with the east argument leaves it facing west.
        assertEquals("CONSUME morebreedinggenetics:cloning_machine[facing=west]\n", console.run("use 10 64 -3 east"));
        assertTrue(console.server.level.getBlockEntity(new BlockPos(10, 64, -3)) instanceof CloningMachineBlockEntity);
        Console.mutate(cow, MutationType.WINGED);
        // The data is taken before the machine is used, so it can be compared with the tag the
        // used-up stack still carries afterwards.
        CompoundTag data = extract(cow).m_6426_();
        ItemStack syringe = player.m_21205_();
        String output = console.run("use 10 64 -3");
        assertTrue(syringe.isEmpty());
        assertEquals(data.toString(), syringe.m_41783_().m_128469_("EntityData").toString());
        Animal clone = (Animal) List.copyOf(console.server.level.getEntities()).get(2);
        // The machine plays a sound and spawns the clone with a new UUID, at the block's x and z
        // centre (10.5, -2.5) and y 65, one above the block. The clone keeps the WINGED mutation.
        assertEquals("[sound] minecraft:block.beacon.activate at 10.5 64.5 -2.5\nCONSUME morebreedinggenetics:cloning_machine[facing=west]\nAdded minecraft:cow "
                + clone.getUUID() + "\n", output);
        assertNotEquals(cow.getUUID(), clone.getUUID());
        assertEquals(List.of(10.5, 65.0, -2.5), List.of(clone.m_20185_(), clone.m_20186_(), clone.m_20189_()));
        assertTrue(Console.profile(clone).has(MutationType.WINGED));

        // A syringe holding zombie data makes the machine fail and leaves the syringe in hand. An
        // unrelated item such as the genetic book passes.
        CompoundTag zombie = new CompoundTag();
        zombie.putString("id", "minecraft:zombie");
        hold("dna_syringe").m_41784_().m_128365_("EntityData", zombie);
        assertEquals("FAIL morebreedinggenetics:cloning_machine[facing=west]\n", console.run("use 10 64 -3"));
        assertFalse(player.m_21205_().isEmpty());
        hold("genetic_book");
        assertEquals("PASS morebreedinggenetics:cloning_machine[facing=west]\n", console.run("use 10 64 -3"));
    }

    @Test
    void theCloningMachineSucceedsWithoutCloningOnTheClientAndTurnsOnlyItsFacing() {
        extract(cow);
        CloningMachineBlock block = (CloningMachineBlock) MBGBlocks.CLONING_MACHINE.get();
        BlockState state = block.m_49966_();
        Level client = new Level(true);
        BlockPos pos = new BlockPos(0, 64, 0);
        // On the level created with true, the use reports SUCCESS but no entity is added.
        assertEquals(InteractionResult.SUCCESS, block.m_6227_(state, client, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos)));
        assertTrue(client.getEntities().isEmpty());
        // The default facing is north: rotating it 90 degrees clockwise gives east, LEFT_RIGHT
        // mirrors it to south and FRONT_BACK leaves it north. The printed state shows facing as
        // its only property.
        assertEquals(Direction.EAST, block.m_6843_(state, Rotation.CLOCKWISE_90).m_61143_(CloningMachineBlock.FACING));
        assertEquals(Direction.SOUTH, block.m_6943_(state, Mirror.LEFT_RIGHT).m_61143_(CloningMachineBlock.FACING));
        assertEquals(Direction.NORTH, block.m_6943_(state, Mirror.FRONT_BACK).m_61143_(CloningMachineBlock.FACING));
        assertEquals("morebreedinggenetics:cloning_machine[facing=east]", block.m_6843_(state, Rotation.CLOCKWISE_90).toString());
    }

    @Test
    void mutationSyringesAddUpgradeAndStopAtTheMaximum() {
        ItemStack syringe = hold("size_mutation_syringe");
        // The first size syringe adds SIZE at level 0 and becomes an empty DNA syringe. Each of
        // the next five raises the level by one, up to 5.
        assertEquals("[sound] minecraft:item.bottle.empty at 0.5 64.0 0.5\nAttack cancelled\n", console.run("attack " + cow.getUUID()));
        assertEquals(0, Console.profile(cow).getLevel(MutationType.SIZE));
        assertTrue(syringe.isEmpty());
        assertEquals(MBGItems.EMPTY_DNA_SYRINGE.get(), player.m_21205_().m_41720_());
        for (int level = 1; level <= 5; level++) {
            hold("size_mutation_syringe");
            console.run("attack " + cow.getUUID());
            assertEquals(level, Console.profile(cow).getLevel(MutationType.SIZE));
        }
        syringe = hold("size_mutation_syringe");
        // At level 5, the syringe is refused with an action bar message and the stack is not used.
        assertEquals("[action bar] [red] This mutation is already at its maximum level\nAttack cancelled\n", console.run("attack " + cow.getUUID()));
        assertEquals(1, syringe.getCount());

        Console.mutate(cow, MutationType.COLOR);
        ((ColorMutation) Console.profile(cow).getMutation(MutationType.COLOR)).color = 1;
        hold("color_mutation_syringe");
        console.run("attack " + cow.getUUID());
        assertNotEquals(1, ((ColorMutation) Console.profile(cow).getMutation(MutationType.COLOR)).color);

        LivingEntity zombie = console.summon("zombie");
        syringe = hold("carapace_mutation_syringe");
        // Against a zombie, the carapace syringe makes a plain hit and is not used up.
        assertEquals("Hit: true\n", console.run("attack " + zombie.getUUID()));
        assertEquals(1, syringe.getCount());
    }

    @Test
    void theGeneticBookShowsTheMutationsInChat() {
        hold("genetic_book");
        // With no mutations, the book prints "None". With mutations, it lists each one with its
        // display: leveled ones as Level n counted from 1, flags as Enabled.
        assertEquals("[chat] [aqua] Mutations:\n[chat] [gray] None\nCONSUME\n", console.run("interact " + cow.getUUID()));
        Console.mutate(cow, MutationType.WINGED, MutationType.LIFE);
        assertEquals("[chat] [aqua] Mutations:\n[chat] [gray] Life: Level 1\n[chat] [gray] Winged: Enabled\nCONSUME\n",
                console.run("interact " + cow.getUUID()));
    }
}
