// Stand-in for the game's Animal (a cow or wolf here); it declares the two methods AnimalMixin injects into.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

public class Animal extends AgeableMob {
    public Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
    }

    /** Breeds a baby of this animal's type; Forge posts BabyEntitySpawnEvent before it enters the level. */
    public AgeableMob spawnChildFromBreeding(ServerLevel level, Mob partner) {
        BabyEntitySpawnEvent event = MinecraftForge.EVENT_BUS.post(new BabyEntitySpawnEvent(this, partner, (AgeableMob) getType().create(level)));
        AgeableMob child = event.getChild();
        if (event.isCanceled() || child == null) {
            return null;
        }
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0, 0);
        child.setOnGround(true);
        level.m_7967_(child);
        return child;
    }
}
