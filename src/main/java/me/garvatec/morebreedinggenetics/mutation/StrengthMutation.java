/*
 * Leveled strength mutation with maximum level 10; its fixed UUID keys the damage modifier
 * AnimalEntityMixin removes and re-adds.
 */
package me.garvatec.morebreedinggenetics.mutation;

import java.util.UUID;

public class StrengthMutation extends AbstractLeveledMutation {


    public static final UUID DAMAGE_MODIFIER_ID = UUID.fromString("af3c075f-b6f6-4687-a7b6-71f6ee00163c");

    @Override
    public int getMaxLevel() {
        return 10;
    }
}
