// Stands in for the game's net.minecraft.nbt.Tag (the game is not served here).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();

    Tag m_6426_();

    void write(DataOutput out) throws IOException;

    static Tag read(int id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new ByteTag(in.readByte());
            case 3: return IntTag.m_128679_(in.readInt());
            case 5: return FloatTag.valueOf(in.readFloat());
            case 6: return DoubleTag.valueOf(in.readDouble());
            case 8: return StringTag.valueOf(in.readUTF());
            case 9: {
                ListTag l = new ListTag();
                int type = in.readByte();
                for (int n = in.readInt(); n > 0; n--) l.add(read(type, in));
                return l;
            }
            case 10: {
                CompoundTag c = new CompoundTag();
                for (int t; (t = in.readByte()) != 0; ) c.m_128365_(in.readUTF(), read(t, in));
                return c;
            }
            default: throw new IOException("Unknown tag id " + id);
        }
    }
}
