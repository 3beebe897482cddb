/*
 * Base for mutations that carry a zero-based level, saved as a single integer tag and read back
 * through Mth with bounds 0 and getMaxLevel; upgrade raises the level one step until that maximum.
 */
package me.garvatec.morebreedinggenetics.mutation;

import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.Mth;

public abstract class AbstractLeveledMutation extends AbstractMutation {
    public int level;

    @Override
    public Tag save() {
        return IntTag.m_128679_(level);
    }

    @Override
    public void read(Tag nbt) {
        // A tag that is not numeric leaves the current level untouched.
        if (nbt instanceof NumericTag numericTag) {
            this.level = Mth.m_14045_(numericTag.m_7047_(), 0, this.getMaxLevel());
        }
    }

    public abstract int getMaxLevel();

    public boolean canBeUpgraded() {
        return this.level < this.getMaxLevel();
    }

    public void upgrade() {
        if (canBeUpgraded()) {
            this.level++;
        }
    }

    @Override
    public String toString() {
        // Level is zero-based, so level 0 shows as Level 1.
        return "Level " + (this.level + 1);
    }
}
