// Stands in for the game's net.minecraft.nbt.NumericTag (the game is not served here).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public abstract class NumericTag implements Tag {
    private final Number value;
    private final byte id;
    private final String suffix;

    NumericTag(Number value, int id, String suffix) {
        this.value = value;
        this.id = (byte) id;
        this.suffix = suffix;
    }

    public int m_7047_() {
        // A -1.5 float or double tag gives -1 here; the game's FloatTag and DoubleTag floor it to
        // -2.
        return value.intValue();
    }

    public float getAsFloat() {
        return value.floatValue();
    }

    public double getAsDouble() {
        return value.doubleValue();
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public Tag m_6426_() {
        return this;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        switch (id) {
            case 1 -> out.writeByte(value.byteValue());
            case 3 -> out.writeInt(value.intValue());
            case 5 -> out.writeFloat(value.floatValue());
            default -> out.writeDouble(value.doubleValue());
        }
    }

    @Override
    public String toString() {
        return value + suffix;
    }
}
