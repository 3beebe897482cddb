/*
 * Holds the mod's block deferred register and its one entry, the cloning machine, built by
 * CloningMachineBlock's no-arg constructor; register attaches it to the mod event bus, after which
 * CLONING_MACHINE can be read with get().
 */
package me.garvatec.morebreedinggenetics;

import me.garvatec.morebreedinggenetics.block.CloningMachineBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MBGBlocks {
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MoreBreedingGenetics.MOD_ID);

    public static final RegistryObject<Block> CLONING_MACHINE = BLOCKS.register("cloning_machine", CloningMachineBlock::new);

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
