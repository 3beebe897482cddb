/*
 * Lets other code read and replace an entity's mutation profile, and ask the entity to update its
 * attributes.
 */
package me.garvatec.morebreedinggenetics.mutation.util;

public interface IMutationEntity {
    MutationProfile moreBreedingGenetics$getMutationProfile();
    void moreBreedingGenetics$setMutationProfile(MutationProfile mutationProfile);
    void moreBreedingGenetics$updateAttributes();
}
