package me.garvatec.morebreedinggenetics;

import me.garvatec.morebreedinggenetics.tile.CloningMachineTileEntity;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class MBGTileEntities {

    private static final DeferredRegister<TileEntityType<?>> TILE_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, MoreBreedingGenetics.MOD_ID);

    public static final RegistryObject<TileEntityType<CloningMachineTileEntity>> CLONING_MACHINE = TILE_ENTITY_TYPES.register("cloning_machine", () -> TileEntityType.Builder.func_223042_a(CloningMachineTileEntity::new, MBGBlocks.CLONING_MACHINE.get()).func_206865_a(null));

    public static void register(IEventBus bus) {
        TILE_ENTITY_TYPES.register(bus);
    }

}
