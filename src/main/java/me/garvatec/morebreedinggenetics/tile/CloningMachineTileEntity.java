/*
 * Block entity for the cloning machine that holds no state of its own; its constructor passes the
 * type taken from MBGTileEntities.CLONING_MACHINE, with the position and block state, to the base
 * class.
 */
package me.garvatec.morebreedinggenetics.tile;

import me.garvatec.morebreedinggenetics.MBGTileEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CloningMachineTileEntity extends BlockEntity {
    public CloningMachineTileEntity(BlockPos pos, BlockState state) {
        super(MBGTileEntities.CLONING_MACHINE.get(), pos, state);
    }
}
