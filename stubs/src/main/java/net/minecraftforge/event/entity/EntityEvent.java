// Stand-in for Forge 47's EntityEvent and its Size event, posted when an entity's size is refreshed.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
    private final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    public static class Size extends EntityEvent {
        private EntityDimensions newSize;

        public Size(Entity entity, EntityDimensions size) {
            super(entity);
            this.newSize = size;
        }

        public EntityDimensions getNewSize() {
            return newSize;
        }

        public void setNewSize(EntityDimensions size, boolean updateEyeHeight) {
            // The flag is ignored; Forge also recomputes the eye height when it is true.
            this.newSize = size;
        }
    }
}
