/*
 * A block entity with no state, used by the cloning machine. It only binds its position and state
 * to MBGBlockEntities.CLONING_MACHINE.
 */
package me.garvatec.morebreedinggenetics.block.entity;

import me.garvatec.morebreedinggenetics.MBGBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CloningMachineBlockEntity extends BlockEntity {
    public CloningMachineBlockEntity(BlockPos pos, BlockState state) {
        super(MBGBlockEntities.CLONING_MACHINE.get(), pos, state);
    }
}
