/*
 * Registers MutationProfile's shared SERIALIZER under mutation_profile in the entity data
 * serializer registry, once register binds the deferred register to the mod event bus.
 */
package me.garvatec.morebreedinggenetics;

import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;

import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MBGDataSerializers {
    private static final DeferredRegister<EntityDataSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.Keys.ENTITY_DATA_SERIALIZERS, MoreBreedingGenetics.MOD_ID);

    /**
     * The supplier returns the same static instance each time, so MUTATION_PROFILE.get() and
     * MutationProfile.SERIALIZER are one object.
     */
    public static final RegistryObject<EntityDataSerializer<MutationProfile>> MUTATION_PROFILE = SERIALIZERS.register("mutation_profile", () -> MutationProfile.SERIALIZER);

    public static void register(IEventBus eventBus) {
        SERIALIZERS.register(eventBus);
    }
}
