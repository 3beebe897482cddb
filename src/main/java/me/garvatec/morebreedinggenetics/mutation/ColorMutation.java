/*
 * Mutation holding one ARGB color. The color is picked at random from a fixed table on
 * construction and replaced by whatever read loads, so loaded and copied mutations keep their
 * saved color. toString prints only the red, green and blue parts.
 */
package me.garvatec.morebreedinggenetics.mutation;

import java.util.concurrent.ThreadLocalRandom;

import me.garvatec.morebreedinggenetics.util.ColorUtil;

import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;

public class ColorMutation extends AbstractMutation {
    // ARGB colors a new color mutation picks from at random
    private static final int[] AVAILABLE_COLORS = new int[] {
            -16767233,
            -75776, -38400,
            -65280, -11665664, -12566464, -5111553, -65316,
            -16646145, -8388608, -8427008, -16744691, -16776961,
            -8783624, -9121551, -8931842, -8506624, -11659767,
            -7520220, -5263441, -4079695, -16711936, -15189730,
            -14987512, -15528438, -6718832, -1978726, -657956,
            -2
    };

    public int color;

    public ColorMutation() {
        // Runs for every instance, including ones created only to have read called on them right
        // after.
        this.color = AVAILABLE_COLORS[ThreadLocalRandom.current().nextInt(AVAILABLE_COLORS.length)];
    }

    @Override
    public Tag save() {
        return IntTag.m_128679_(this.color);
    }

    @Override
    public void read(Tag nbt) {
        // A tag that is not numeric keeps the randomly chosen color.
        if (nbt instanceof NumericTag numericTag) {
            this.color = numericTag.m_7047_();
        }
    }

    @Override
    public String toString() {
        ColorUtil.RGBAColor rgba = new ColorUtil.RGBAColor(this.color);
        return String.format("(R: %d G: %d B: %d)", rgba.r, rgba.g, rgba.b);
    }
}
