/*
 * Leveled jump mutation with maximum level 10; its fixed UUID keys the jump modifier
 * AnimalEntityMixin replaces.
 */
package me.garvatec.morebreedinggenetics.mutation;

import java.util.UUID;

public class JumpMutation extends AbstractLeveledMutation {

    public static final UUID JUMP_MODIFIER_ID = UUID.fromString("6ec95d0f-3d15-42c6-996e-5ca8d7de1a2f");

    @Override
    public int getMaxLevel() {
        return 10;
    }
}
