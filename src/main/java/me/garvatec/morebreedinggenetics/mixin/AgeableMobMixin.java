/*
 * Hooks the end of AgeableMob's synched-data setup and update callbacks and forwards them to any
 * instance that implements IMutationDataHolder, so Animal can register and react to its mutation
 * profile entry.
 */
package me.garvatec.morebreedinggenetics.mixin;

import me.garvatec.morebreedinggenetics.mutation.util.IMutationDataHolder;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.AgeableMob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AgeableMob.class)
public abstract class AgeableMobMixin {

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void moreBreedingGenetics$defineSynchedData(CallbackInfo ci) {
        // Runs at TAIL, after the entity's own entries are defined, and defines the profile entry
        // before AnimalMixin ever reads or writes it.
        if (this instanceof IMutationDataHolder holder) {
            holder.moreBreedingGenetics$defineData();
        }
    }

    @Inject(method = "onSyncedDataUpdated", at = @At("TAIL"))
    private void moreBreedingGenetics$onSyncedDataUpdated(EntityDataAccessor<?> key, CallbackInfo ci) {
        if (this instanceof IMutationDataHolder holder) {
            holder.moreBreedingGenetics$onDataUpdated(key);
        }
    }
}
