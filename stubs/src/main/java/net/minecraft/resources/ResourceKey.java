// Stand-in for the game's ResourceKey: a value's id within one registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(String name) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), ResourceLocation.m_135820_(name));
    }

    /**
     * The game's create takes a ResourceLocation, not a string.
     */
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, String name) {
        return new ResourceKey<>(registry.location(), ResourceLocation.m_135820_(name));
    }
}
