/*
 * Leveled life mutation with maximum level 10; its fixed UUID keys the health modifier
 * AnimalEntityMixin replaces.
 */
package me.garvatec.morebreedinggenetics.mutation;

import java.util.UUID;

public class LifeMutation extends AbstractLeveledMutation {

    public static final UUID HEALTH_MODIFIER_ID = UUID.fromString("28fa8335-e85d-4067-99e2-9cdc7adda745");

    @Override
    public int getMaxLevel() {
        return 10;
    }
}
