/*
 * Leveled regeneration mutation reporting a maximum level of 5.
 */
package me.garvatec.morebreedinggenetics.mutation;

public class RegenerationMutation extends AbstractLeveledMutation {
    @Override
    public int getMaxLevel() {
        return 5;
    }
}
