/*
 * Registers the mod's block entity types with Forge through a deferred register, so each type is
 * built only when the registry event fires, once register has attached the register to the mod
 * event bus.
 */
package me.garvatec.morebreedinggenetics;

import me.garvatec.morebreedinggenetics.tile.CloningMachineTileEntity;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MBGTileEntities {

    private static final DeferredRegister<BlockEntityType<?>> TILE_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MoreBreedingGenetics.MOD_ID);

    /**
     * The supplier is lazy, so calling get() on the cloning machine block is deferred until
     * registration, when that block already exists.
     */
    public static final RegistryObject<BlockEntityType<CloningMachineTileEntity>> CLONING_MACHINE = TILE_ENTITY_TYPES.register("cloning_machine", () -> BlockEntityType.Builder.m_155273_(CloningMachineTileEntity::new, MBGBlocks.CLONING_MACHINE.get()).m_58966_(null));

    public static void register(IEventBus bus) {
        // Must run during mod setup, or CLONING_MACHINE is never filled in.
        TILE_ENTITY_TYPES.register(bus);
    }

}
