// Stands in for the game's net.minecraft.nbt.DoubleTag (the game is not served here).
package net.minecraft.nbt;

public class DoubleTag extends NumericTag {
    private DoubleTag(double value) {
        super(value, 6, "d");
    }

    public static DoubleTag valueOf(double value) {
        return new DoubleTag(value);
    }
}
