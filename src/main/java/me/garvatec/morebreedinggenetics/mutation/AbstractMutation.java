/*
 * Base type for one mutation, persisted as a single tag.
 */
package me.garvatec.morebreedinggenetics.mutation;

import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.nbt.Tag;

public abstract class AbstractMutation {
    public abstract Tag save();
    public abstract void read(Tag nbt);

    @Override
    public String toString() {
        return "Enabled";
    }

    /**
     * Duplicates by round-tripping through save and read on a fresh instance, so thisType must be
     * the mutation's own type or a different class ends up reading this tag.
     */
    public AbstractMutation copy(MutationType thisType) {
        AbstractMutation mutation = thisType.create();
        mutation.read(this.save());
        return mutation;
    }
}
