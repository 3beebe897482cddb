// Stands in for the game's net.minecraft.nbt.ListTag (the game is not served here).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

public class ListTag implements Tag {
    private final List<Tag> list = new ArrayList<>();

    public boolean add(Tag tag) { return list.add(tag); }

    public int size() { return list.size(); }

    public Tag get(int i) { return list.get(i); }

    public double getDouble(int i) { return list.get(i) instanceof DoubleTag d ? d.getAsDouble() : 0; }

    @Override public byte getId() { return 9; }

    @Override public ListTag m_6426_() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.add(t.m_6426_());
        return copy;
    }

    @Override public void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : list.get(0).getId());
        out.writeInt(list.size());
        for (Tag t : list) t.write(out);
    }

    @Override public String toString() {
        StringJoiner j = new StringJoiner(",", "[", "]");
        for (Tag t : list) j.add(t.toString());
        return j.toString();
    }
}
