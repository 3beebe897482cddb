/*
 * Flag mutation with no data: save writes a true byte, read ignores it.
 */
package me.garvatec.morebreedinggenetics.mutation;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.Tag;

public class WingedMutation extends AbstractMutation {
    @Override
    public Tag save() {
        return ByteTag.m_128273_(true);
    }

    @Override
    public void read(Tag nbt) {}
}
