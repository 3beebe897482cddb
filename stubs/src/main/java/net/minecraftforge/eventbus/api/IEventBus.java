// Stand-in for Forge 47's IEventBus, handing each listener and post on to NeoForged's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;

public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);

    /** Registers the @SubscribeEvent methods: the static ones of a class, else the object's own. */
    void register(Object target);

    <T extends Event> T post(T event);

    static IEventBus create() {
        net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
        return new IEventBus() {
            @Override
            public <T extends Event> void addListener(Consumer<T> listener) {
                bus.addListener(listener);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void register(Object target) {
                boolean isClass = target instanceof Class;
                for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
                    SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                    if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass) continue;
                    Object receiver = isClass ? null : target;
                    // The false keeps cancelled events from this listener; Forge's @SubscribeEvent
                    // can opt in through receiveCanceled.
                    bus.addListener(net.neoforged.bus.api.EventPriority.valueOf(subscribe.priority().name()), false,
                            (Class<Event>) method.getParameterTypes()[0], event -> {
                                try {
                                    method.invoke(receiver, event);
                                } catch (IllegalAccessException | InvocationTargetException e) {
                                    // Wrapped in a RuntimeException; Forge's bus rethrows the
                                    // listener's exception unwrapped.
                                    throw new RuntimeException(e.getCause() == null ? e : e.getCause());
                                }
                            });
                }
            }

            @Override
            public <T extends Event> T post(T event) {
                return bus.post(event);
            }
        };
    }
}
