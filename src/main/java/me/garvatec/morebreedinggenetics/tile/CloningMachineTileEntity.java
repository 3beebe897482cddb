package me.garvatec.morebreedinggenetics.tile;

import me.garvatec.morebreedinggenetics.MBGTileEntities;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class CloningMachineTileEntity extends TileEntity {
    public CloningMachineTileEntity() {
        super((TileEntityType<? extends CloningMachineTileEntity>) MBGTileEntities.CLONING_MACHINE.get());
    }
}
