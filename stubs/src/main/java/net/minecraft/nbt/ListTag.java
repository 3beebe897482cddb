// Stands in for the game's net.minecraft.nbt.ListTag (the game is not served here).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();

    /**
     * Mixed tag types are accepted here, whereas the game's ListTag rejects them.
     */
    public boolean add(Tag tag) {
        return list.add(tag);
    }

    public int size() {
        return list.size();
    }

    public Tag get(int index) {
        return list.get(index);
    }

    public double getDouble(int index) {
        // An out-of-range index throws here, whereas the game returns 0.
        return list.get(index) instanceof DoubleTag number ? number.getAsDouble() : 0;
    }

    @Override
    public byte getId() {
        return 9;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag tag : list) {
            copy.add(tag.m_6426_());
        }
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : list.get(0).getId());
        out.writeInt(list.size());
        for (Tag tag : list) {
            tag.write(out);
        }
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "[", "]");
        for (Tag tag : list) {
            joiner.add(tag.toString());
        }
        return joiner.toString();
    }
}
