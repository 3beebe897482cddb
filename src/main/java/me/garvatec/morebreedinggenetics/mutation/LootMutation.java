/*
 * Leveled loot mutation reporting a maximum level of 10.
 */
package me.garvatec.morebreedinggenetics.mutation;

public class LootMutation extends AbstractLeveledMutation {

    @Override
    public int getMaxLevel() {
        return 10;
    }
}
