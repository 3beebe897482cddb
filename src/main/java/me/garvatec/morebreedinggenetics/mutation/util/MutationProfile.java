/*
 * Holds the mutations one entity carries, keyed by MutationType, and moves them through NBT,
 * network buffers and breeding. save writes each mutation under its type's nbtName and read
 * rebuilds from those keys, a round trip that also serves as the deep copy. breed first lets the
 * baby inherit from each parent in turn through transferFromParent, then rolls for up to three new
 * mutations or level-ups. SERIALIZER lets a profile travel as synced entity data.
 */
package me.garvatec.morebreedinggenetics.mutation.util;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import me.garvatec.morebreedinggenetics.mutation.AbstractLeveledMutation;
import me.garvatec.morebreedinggenetics.mutation.AbstractMutation;
import me.garvatec.morebreedinggenetics.mutation.ColorMutation;
import me.garvatec.morebreedinggenetics.mutation.MutationAlphaMutation;
import me.garvatec.morebreedinggenetics.util.ColorUtil;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.util.RandomSource;

public class MutationProfile {
    public static final EntityDataSerializer<MutationProfile> SERIALIZER = new MutationProfile.Serializer();

    /**
     * EnumMap keeps entries in enum declaration order, which fixes the order of save output and of
     * parent iteration during breeding.
     */
    private final EnumMap<MutationType, AbstractMutation> mutations = new EnumMap<>(MutationType.class);

    @Nullable
    public AbstractMutation getMutation(MutationType mutationType) {
        return this.mutations.get(mutationType);
    }

    public boolean has(MutationType mutationType) {
        return this.mutations.containsKey(mutationType);
    }

    public int getLevel(MutationType mutationType) {
        // Returns -1 both when the type is absent and when its mutation has no level.
        return this.mutations.get(mutationType) instanceof AbstractLeveledMutation leveled ? leveled.level : -1;
    }

    public boolean isEmpty() {
        return this.mutations.isEmpty();
    }

    public void setMutation(MutationType mutationType, AbstractMutation mutation) {
        this.mutations.put(mutationType, mutation);
    }

    public void read(CompoundTag compoundTag) {
        // Clearing first makes read a full replacement, so types missing from the tag are dropped.
        this.mutations.clear();

        for (MutationType mutationType : MutationType.values()) {
            Tag tag = compoundTag.m_128423_(mutationType.nbtName);
            if (tag != null) {
                AbstractMutation mutation = mutationType.create();
                mutation.read(tag);
                this.mutations.put(mutationType, mutation);
            }
        }
    }

    public CompoundTag save() {
        CompoundTag compoundTag = new CompoundTag();
        this.mutations.forEach((mutationType, mutation) -> compoundTag.m_128365_(mutationType.nbtName, mutation.save()));
        return compoundTag;
    }

    public MutationProfile copy() {
        MutationProfile mutationProfile = new MutationProfile();
        // The save and read round trip builds new mutation objects, so the copy shares no state
        // with this profile.
        mutationProfile.read(this.save());
        return mutationProfile;
    }

    private static void transferFromParent(RandomSource random, MutationProfile child, MutationProfile parent) {
        boolean parentHasMutationAlpha = parent.getMutation(MutationType.MUTATION_ALPHA) instanceof MutationAlphaMutation;
        // chance out of 100 to inherit each mutation or level, higher if the parent has the alpha mutation
        int inheritChance = parentHasMutationAlpha ? 99 : 90;

        for (Map.Entry<MutationType, AbstractMutation> entry : parent.mutations.entrySet()) {
            MutationType mutationType = entry.getKey();
            AbstractMutation mutation = entry.getValue();
            AbstractMutation childMutation = child.getMutation(mutationType);

            if (mutation instanceof AbstractLeveledMutation parentLeveled) {
                // Reuses the level the child already got from the other parent, otherwise starts
                // from a fresh instance, and rolls only for the levels above it. Example: a first
                // parent at level 2 gives the child two rolls, reaching 2 if both pass; a second
                // parent at level 3 then adds one roll, while one at level 1 adds none.
                AbstractLeveledMutation leveledMutation = childMutation instanceof AbstractLeveledMutation childLeveled ? childLeveled : (AbstractLeveledMutation)mutationType.create();
                int deltaLevels = parentLeveled.level - leveledMutation.level;
                for (int i = 0; i < deltaLevels; i++) {
                    if (random.m_188503_(100) < inheritChance) {
                        leveledMutation.upgrade();
                    }
                }

                // Stored even when every roll failed, so a leveled parent mutation is always
                // passed on, at least at its fresh level.
                child.mutations.put(mutationType, leveledMutation);
            } else if (mutationType == MutationType.COLOR && childMutation instanceof ColorMutation childColor && mutation instanceof ColorMutation parentColor) {
                childColor.color = ColorUtil.merge(childColor.color, parentColor.color);
            } else {
                if (random.m_188503_(100) < inheritChance) {
                    // Flag and color mutations are copied whole; an entry already taken from the
                    // first parent is simply replaced.
                    child.mutations.put(mutationType, mutation.copy(mutationType));
                }
            }
        }
    }

    public static MutationProfile breed(MutationProfile first, MutationProfile second, RandomSource random) {
        MutationProfile babyMutationProfile = new MutationProfile();

        // Order matters: the second parent only adds levels above what the first passed on, and
        // blends into the first parent's color.
        transferFromParent(random, babyMutationProfile, first);
        transferFromParent(random, babyMutationProfile, second);

        List<MutationType> availableMutations = new ArrayList<>();

        for (MutationType mutationType : MutationType.values()) {
            AbstractMutation mutation = babyMutationProfile.getMutation(mutationType);
            // Candidates are types the baby lacks plus leveled ones still below their maximum.
            if (mutation == null || (mutation instanceof AbstractLeveledMutation leveled && leveled.canBeUpgraded())) {
                availableMutations.add(mutationType);
            }
        }

        // fisher yates shuffle
        for (int i = availableMutations.size() - 1; i > 0; i--) {
            // Shuffling keeps the cap of three below from favouring types declared early in the
            // enum.
            int j = random.m_188503_(i + 1);
            MutationType tmp = availableMutations.get(i);
            availableMutations.set(i, availableMutations.get(j));
            availableMutations.set(j, tmp);
        }

        int mutationsAdded = 0;

        for (MutationType mutationType : availableMutations) {
            // Each candidate passes when the draw falls under its rarity percent.
            if (random.m_188503_(100) < mutationType.rarity.percent) {
                AbstractMutation mutation = babyMutationProfile.getMutation(mutationType);
                if (mutation instanceof AbstractLeveledMutation leveled) {
                    leveled.upgrade();
                } else {
                    // A missing type, leveled or not, enters as a fresh instance from create.
                    babyMutationProfile.mutations.put(mutationType, mutationType.create());
                }
                mutationsAdded++;

                // At most three new mutations or level-ups per baby.
                if (mutationsAdded == 3) {
                    break;
                }
            }
        }

        return babyMutationProfile;
    }

    /**
     * Picks a type with odds proportional to its rarity percent: sums all weights, draws below the
     * total, and returns the first type whose running sum exceeds the draw. Example with weights 5
     * and 10: total 15, a draw of 7 skips the first (7 is not below 5) and lands on the second (7
     * is below 15).
     */
    public static MutationType randomWeightedType(RandomSource random) {
        int totalChances = 0;

        for (MutationType mutationType : MutationType.values()) {
            totalChances += mutationType.rarity.percent;
        }

        int chosen = random.m_188503_(totalChances);
        int cumulative = 0;

        for (MutationType mutationType : MutationType.values()) {
            cumulative += mutationType.rarity.percent;
            if (chosen < cumulative) {
                return mutationType;
            }
        }

        // Fallback returns the first declared type.
        return MutationType.values()[0];
    }

    /**
     * Bridges the profile to entity data sync: writing hands its saved compound to the buffer,
     * reading rebuilds from the received compound, and copying goes through copy.
     */
    private static class Serializer implements EntityDataSerializer<MutationProfile> {
        @Override
        public void m_6856_(@Nonnull FriendlyByteBuf buf, @Nonnull MutationProfile mutationProfile) {
            buf.m_130079_(mutationProfile.save());
        }

        @Override
        @Nonnull
        public MutationProfile m_6709_(@Nonnull FriendlyByteBuf buf) {
            CompoundTag nbt = buf.m_130260_();
            MutationProfile mutationProfile = new MutationProfile();
            // A null compound from the buffer yields an empty profile.
            if (nbt != null) {
                mutationProfile.read(nbt);
            }
            return mutationProfile;
        }

        @Override
        @Nonnull
        public MutationProfile m_7020_(@Nonnull MutationProfile mutationProfile) {
            return mutationProfile.copy();
        }
    }
}
