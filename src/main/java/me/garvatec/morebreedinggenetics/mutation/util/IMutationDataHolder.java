/*
 * Implemented by objects that define mutation entity data and react when an accessor updates.
 */
package me.garvatec.morebreedinggenetics.mutation.util;

import net.minecraft.network.syncher.EntityDataAccessor;

public interface IMutationDataHolder {
	void moreBreedingGenetics$defineData();
	void moreBreedingGenetics$onDataUpdated(EntityDataAccessor<?> accessor);
}
