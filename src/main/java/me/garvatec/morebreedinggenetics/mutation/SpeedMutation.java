/*
 * Leveled speed mutation with maximum level 10; its fixed UUID keys the movement modifier
 * AnimalEntityMixin replaces.
 */
package me.garvatec.morebreedinggenetics.mutation;

import java.util.UUID;

public class SpeedMutation extends AbstractLeveledMutation {

    public static final UUID SPEED_MODIFIER_ID = UUID.fromString("06982cb7-9ad3-4464-9c58-3da17de83dcd");

    @Override
    public int getMaxLevel() {
        return 10;
    }
}
