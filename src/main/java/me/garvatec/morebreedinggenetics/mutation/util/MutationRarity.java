/*
 * Rarity tiers for mutations, each with a fixed integer percent that falls from uncommon to
 * special.
 */
package me.garvatec.morebreedinggenetics.mutation.util;

public enum MutationRarity {
    UNCOMMON(10),
    RARE(7),
    VERY_RARE(5),
    SPECIAL(4);

    public final int percent;

    MutationRarity(int percent) {
        this.percent = percent;
    }
}
