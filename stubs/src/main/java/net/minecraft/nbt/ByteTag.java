// Stands in for the game's net.minecraft.nbt.ByteTag (the game is not served here).
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    ByteTag(byte value) {
        super(value, 1, "b");
    }

    public static ByteTag m_128273_(boolean value) {
        return new ByteTag((byte) (value ? 1 : 0));
    }
}
