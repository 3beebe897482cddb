/*
 * Declares every item in one deferred register keyed by MOD_ID: the empty and filled DNA syringes,
 * four mutation syringes, the genetic book and the cloning machine's block item.
 * MoreBreedingGenetics binds it to the mod event bus in its constructor, and MBGCreativeTabs reads
 * these RegistryObjects to fill its tab.
 */
package me.garvatec.morebreedinggenetics;

import me.garvatec.morebreedinggenetics.item.EmptySyringeItem;
import me.garvatec.morebreedinggenetics.item.FilledSyringeItem;
import me.garvatec.morebreedinggenetics.item.GeneticBookItem;
import me.garvatec.morebreedinggenetics.item.MutationSyringeItem;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MBGItems {
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MoreBreedingGenetics.MOD_ID);

    public static final RegistryObject<Item> EMPTY_DNA_SYRINGE = ITEMS.register("empty_dna_syringe", EmptySyringeItem::new);
    public static final RegistryObject<Item> DNA_SYRINGE = ITEMS.register("dna_syringe", FilledSyringeItem::new);

    /**
     * The four mutation syringes share MutationSyringeItem and differ only in the MutationType
     * passed in. Adding a type means another entry here, and another line in MBGCreativeTabs for
     * it to appear in the tab.
     */
    public static final RegistryObject<Item> SIZE_MUTATION_SYRINGE = ITEMS.register("size_mutation_syringe", () -> new MutationSyringeItem(MutationType.SIZE));
    public static final RegistryObject<Item> CARAPACE_MUTATION_SYRINGE = ITEMS.register("carapace_mutation_syringe", () -> new MutationSyringeItem(MutationType.CARAPACE));
    public static final RegistryObject<Item> REGENERATION_MUTATION_SYRINGE = ITEMS.register("regeneration_mutation_syringe", () -> new MutationSyringeItem(MutationType.REGENERATION));
    public static final RegistryObject<Item> COLOR_MUTATION_SYRINGE = ITEMS.register("color_mutation_syringe", () -> new MutationSyringeItem(MutationType.COLOR));

    public static final RegistryObject<Item> GENETIC_BOOK = ITEMS.register("genetic_book", GeneticBookItem::new);

    /**
     * The block is fetched inside the supplier, so MBGBlocks.CLONING_MACHINE is read only when
     * items are created during registration, not when this class loads.
     */
    public static final RegistryObject<BlockItem> CLONING_MACHINE = ITEMS.register("cloning_machine", () -> new BlockItem(MBGBlocks.CLONING_MACHINE.get(), new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
