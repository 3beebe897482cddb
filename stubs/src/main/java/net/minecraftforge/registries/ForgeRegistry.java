// Stand-in for Forge 47's ForgeRegistry: the values of one registry by id, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    public ForgeRegistry(String name) {
        this(ResourceKey.createRegistryKey(name));
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    public void register(ResourceLocation id, V value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
    }

    public boolean containsKey(ResourceLocation id) {
        return entries.containsKey(id);
    }

    @Nullable
    public V getValue(ResourceLocation id) {
        // An unknown id gives null; Forge's defaulted registries, blocks among them, give their
        // default value.
        return entries.get(id);
    }

    @Nullable
    public ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(entry -> entry.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    public Map<ResourceLocation, V> getEntries() {
        return entries;
    }
}
