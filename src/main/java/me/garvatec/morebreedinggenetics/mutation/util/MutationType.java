/*
 * Enumerates every mutation kind, pairing the key it is saved under, a factory for fresh instances
 * and the rarity that sets its odds. MutationProfile uses nbtName as the compound key, create to
 * build instances on load and breeding, and rarity.percent for both random rolls and weighted
 * picks. Declaration order is also the order of EnumMap iteration, load lookups and the weighted
 * pick, whose fallback returns SPEED.
 */
package me.garvatec.morebreedinggenetics.mutation.util;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import me.garvatec.morebreedinggenetics.mutation.AbstractMutation;
import me.garvatec.morebreedinggenetics.mutation.CarapaceMutation;
import me.garvatec.morebreedinggenetics.mutation.ColorMutation;
import me.garvatec.morebreedinggenetics.mutation.FishMutation;
import me.garvatec.morebreedinggenetics.mutation.JumpMutation;
import me.garvatec.morebreedinggenetics.mutation.LifeMutation;
import me.garvatec.morebreedinggenetics.mutation.LootMutation;
import me.garvatec.morebreedinggenetics.mutation.MutationAlphaMutation;
import me.garvatec.morebreedinggenetics.mutation.PoisonResistanceMutation;
import me.garvatec.morebreedinggenetics.mutation.RegenerationMutation;
import me.garvatec.morebreedinggenetics.mutation.SizeMutation;
import me.garvatec.morebreedinggenetics.mutation.SpeedMutation;
import me.garvatec.morebreedinggenetics.mutation.StrengthMutation;
import me.garvatec.morebreedinggenetics.mutation.WingedMutation;

public enum MutationType {
    SPEED("speed", SpeedMutation::new, MutationRarity.UNCOMMON),
    STRENGTH("strength", StrengthMutation::new, MutationRarity.UNCOMMON),
    LIFE("life", LifeMutation::new, MutationRarity.UNCOMMON),
    JUMP("jump", JumpMutation::new, MutationRarity.RARE),
    LOOT("loot", LootMutation::new, MutationRarity.RARE),
    SIZE("size", SizeMutation::new, MutationRarity.UNCOMMON),
    REGENERATION("regeneration", RegenerationMutation::new, MutationRarity.UNCOMMON),
    COLOR("color", ColorMutation::new, MutationRarity.VERY_RARE),

    POISON_RESISTANCE("poison_resistance", PoisonResistanceMutation::new, MutationRarity.SPECIAL),
    CARAPACE("carapace", CarapaceMutation::new, MutationRarity.SPECIAL),
    FISH("fish", FishMutation::new, MutationRarity.SPECIAL),
    WINGED("winged", WingedMutation::new, MutationRarity.SPECIAL),

    MUTATION_ALPHA("mutation_alpha", MutationAlphaMutation::new, MutationRarity.SPECIAL),;

    /**
     * Changing a name orphans data already saved under the old key, since loading looks entries up
     * by nbtName.
     */
    public final String nbtName;
    private final Supplier<? extends AbstractMutation> mutationSupplier;
    public final MutationRarity rarity;

    MutationType(String name, Supplier<? extends AbstractMutation> mutationSupplier, MutationRarity rarity) {
        this.nbtName = name;
        this.mutationSupplier = mutationSupplier;
        this.rarity = rarity;
    }

    /**
     * Each call returns a new instance, since every supplier is a constructor reference.
     */
    public AbstractMutation create() {
        return this.mutationSupplier.get();
    }

    @Nullable
    public static MutationType byName(String name) {
        for (MutationType type : MutationType.values()) {
            if (type.nbtName.equalsIgnoreCase(name)) {
                return type;
            }
        }

        return null;
    }
}
