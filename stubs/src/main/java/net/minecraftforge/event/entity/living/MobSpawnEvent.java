// Stand-in for Forge 47's MobSpawnEvent and FinalizeSpawn, posted when the game spawns a mob with a spawn type.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.entity.EntityEvent;

public class MobSpawnEvent extends EntityEvent {
    public MobSpawnEvent(Mob mob) {
        super(mob);
    }

    @Override
    public Mob getEntity() {
        return (Mob) super.getEntity();
    }

    public static class FinalizeSpawn extends MobSpawnEvent {
        private final MobSpawnType spawnType;

        public FinalizeSpawn(Mob mob, MobSpawnType spawnType) {
            super(mob);
            this.spawnType = spawnType;
        }

        public MobSpawnType getSpawnType() {
            return spawnType;
        }
    }
}
