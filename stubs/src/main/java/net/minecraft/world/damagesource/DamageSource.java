// Stand-in for the game's DamageSource: a damage type with the entity that dealt it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/**
 * Keeps only one entity; the game's source also tracks a causing entity and a position.
 */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    @Nullable
    private final Entity directEntity;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity) {
        this.type = type;
        this.directEntity = directEntity;
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return tag.members().contains(type);
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.equals(key);
    }

    @Nullable
    public Entity m_7640_() {
        return directEntity;
    }
}
