/*
 * Flag mutation: save always writes a true byte, and read has nothing to restore.
 */
package me.garvatec.morebreedinggenetics.mutation;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.Tag;

public class FishMutation extends AbstractMutation {
    @Override
    public Tag save() {
        return ByteTag.m_128273_(true);
    }

    @Override
    public void read(Tag nbt) {}
}
