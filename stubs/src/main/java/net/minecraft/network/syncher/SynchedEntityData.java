// Stand-in for the game's SynchedEntityData: an entity's synched values; set tells the entity.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static int nextId;
    private final Entity entity;
    private final Map<EntityDataAccessor<?>, Object> items = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (items.putIfAbsent(key, value) != null) {
            throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!items.containsKey(key)) {
            throw new IllegalArgumentException("Unknown synched data key " + key.id());
        }
        return (T) items.get(key);
    }

    /**
     * Always notifies the entity, even when the value is unchanged; the game notifies only when
     * the value differs.
     */
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        m_135370_(key);
        items.put(key, value);
        entity.onSyncedDataUpdated(key);
    }
}
