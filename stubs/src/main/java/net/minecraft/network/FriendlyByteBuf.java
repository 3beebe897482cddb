// Stands in for the game's net.minecraft.network.FriendlyByteBuf (the game is not served here).
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private int readerIndex;

    public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            if (tag == null) {
                out.writeByte(0);
            } else {
                out.writeByte(10);
                out.writeUTF("");
                tag.write(out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /**
     * Reads with no size limit and reports failure as UncheckedIOException, unlike the game's
     * buffer, which caps the size of a tag it reads and throws a decoder exception.
     */
    @Nullable
    public CompoundTag m_130260_() {
        byte[] content = bytes.toByteArray();
        ByteArrayInputStream in = new ByteArrayInputStream(content, readerIndex, content.length - readerIndex);
        DataInputStream data = new DataInputStream(in);
        try {
            byte id = data.readByte();
            CompoundTag tag = null;
            if (id != 0) {
                data.readUTF();
                tag = (CompoundTag) Tag.read(id, data);
            }
            readerIndex = content.length - in.available();
            return tag;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
