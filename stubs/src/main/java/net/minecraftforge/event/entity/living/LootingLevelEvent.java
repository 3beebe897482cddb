// Stand-in for Forge 47's LootingLevelEvent: the looting level the drops of a dying entity use.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;

public class LootingLevelEvent extends LivingEvent {
    private int lootingLevel;

    public LootingLevelEvent(LivingEntity entity, int lootingLevel) {
        super(entity);
        this.lootingLevel = lootingLevel;
    }

    public int getLootingLevel() {
        return lootingLevel;
    }

    public void setLootingLevel(int lootingLevel) {
        this.lootingLevel = lootingLevel;
    }
}
