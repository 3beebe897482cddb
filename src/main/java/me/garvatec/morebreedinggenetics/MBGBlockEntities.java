/*
 * Declares the cloning machine's block entity type in a deferred register keyed by MOD_ID;
 * MoreBreedingGenetics passes the mod event bus to register, and only after that is the type's
 * supplier run and CLONING_MACHINE usable.
 */
package me.garvatec.morebreedinggenetics;

import me.garvatec.morebreedinggenetics.block.entity.CloningMachineBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MBGBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MoreBreedingGenetics.MOD_ID);

    /**
     * The supplier reads MBGBlocks.CLONING_MACHINE lazily, so that block must already be
     * registered; the type creates CloningMachineBlockEntity through its constructor and is tied
     * to that single block.
     */
    public static final RegistryObject<BlockEntityType<CloningMachineBlockEntity>> CLONING_MACHINE = BLOCK_ENTITY_TYPES.register("cloning_machine", () -> BlockEntityType.Builder.m_155273_(CloningMachineBlockEntity::new, MBGBlocks.CLONING_MACHINE.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }
}
