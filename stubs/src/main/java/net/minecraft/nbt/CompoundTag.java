// Stands in for the game's net.minecraft.nbt.CompoundTag (the game is not served here).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    /**
     * Keys keep insertion order, so write and toString follow it, whereas the game's CompoundTag
     * keeps its entries in a HashMap.
     */
    private final Map<String, Tag> map = new LinkedHashMap<>();

    @Nullable
    public Tag m_128365_(String key, Tag tag) {
        return map.put(key, tag);
    }

    @Nullable
    public Tag m_128423_(String key) {
        return map.get(key);
    }

    public boolean m_128425_(String key, int typeId) {
        Tag tag = map.get(key);
        return tag != null && tag.getId() == typeId;
    }

    public CompoundTag m_128469_(String key) {
        return map.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public String m_128461_(String key) {
        return map.get(key) instanceof StringTag string ? string.getAsString() : "";
    }

    public void m_128473_(String key) {
        map.remove(key);
    }

    public void putString(String key, String value) {
        map.put(key, StringTag.valueOf(value));
    }

    public void putFloat(String key, float value) {
        map.put(key, FloatTag.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        map.put(key, ByteTag.m_128273_(value));
    }

    public float getFloat(String key) {
        return map.get(key) instanceof NumericTag number ? number.getAsFloat() : 0;
    }

    public boolean getBoolean(String key) {
        return map.get(key) instanceof NumericTag number && number.m_7047_() != 0;
    }

    public ListTag getList(String key, int elementTypeId) {
        return map.get(key) instanceof ListTag list && (list.size() == 0 || list.get(0).getId() == elementTypeId) ? list : new ListTag();
    }

    public boolean contains(String key) {
        return map.containsKey(key);
    }

    public Set<String> getAllKeys() {
        return map.keySet();
    }

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        map.forEach((key, tag) -> copy.map.put(key, tag.m_6426_()));
        return copy;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> entry : map.entrySet()) {
            out.writeByte(entry.getValue().getId());
            out.writeUTF(entry.getKey());
            entry.getValue().write(out);
        }
        out.writeByte(0);
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(",", "{", "}");
        map.forEach((key, tag) -> joiner.add((key.matches("[A-Za-z0-9._+-]+") ? key : StringTag.quote(key)) + ":" + tag));
        return joiner.toString();
    }
}
