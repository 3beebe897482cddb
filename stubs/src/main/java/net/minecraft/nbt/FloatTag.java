// Stands in for the game's net.minecraft.nbt.FloatTag (the game is not served here).
package net.minecraft.nbt;

public class FloatTag extends NumericTag {
    private FloatTag(float value) {
        super(value, 5, "f");
    }

    public static FloatTag valueOf(float value) {
        return new FloatTag(value);
    }
}
