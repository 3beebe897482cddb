// Stand-in for Forge 47's DeferredRegister: entries created and registered when their registry's event comes.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    /**
     * Forge throws at once on a name used twice or on a call after RegisterEvent; neither is
     * checked here.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name), null);
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        // A second bus is not refused, unlike Forge.
        bus.addListener(this::addEntries);
    }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (!event.getRegistry().getRegistryKey().equals(registryKey)) {
            return;
        }
        ForgeRegistry<T> registry = (ForgeRegistry<T>) event.getRegistry();
        entries.forEach((object, supplier) -> {
            T value = supplier.get();
            registry.register(new ResourceLocation(modid, object.id.path()), value);
            ((RegistryObject<T>) object).value = value;
        });
    }
}
