// Stands in for the game's net.minecraft.nbt.IntTag (the game is not served here).
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private IntTag(int value) {
        super(value, 3, "");
    }

    public static IntTag m_128679_(int value) {
        return new IntTag(value);
    }
}
