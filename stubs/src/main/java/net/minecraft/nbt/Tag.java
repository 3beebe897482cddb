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
        // Ids 2, 4, 7, 11 and 12 throw here, whereas the game reads them and limits nesting depth.
        switch (id) {
            case 1: return new ByteTag(in.readByte());
            case 3: return IntTag.m_128679_(in.readInt());
            case 5: return FloatTag.valueOf(in.readFloat());
            case 6: return DoubleTag.valueOf(in.readDouble());
            case 8: return StringTag.valueOf(in.readUTF());
            case 9: {
                ListTag list = new ListTag();
                int type = in.readByte();
                for (int count = in.readInt(); count > 0; count--) {
                    list.add(read(type, in));
                }
                return list;
            }
            case 10: {
                CompoundTag compound = new CompoundTag();
                for (int type; (type = in.readByte()) != 0; ) {
                    compound.m_128365_(in.readUTF(), read(type, in));
                }
                return compound;
            }
            default: throw new IOException("Unknown tag id " + id);
        }
    }
}
