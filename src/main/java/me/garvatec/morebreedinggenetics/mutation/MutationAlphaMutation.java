/*
 * Flag mutation with no data; MutationProfile checks for it to raise inheritance odds.
 */
package me.garvatec.morebreedinggenetics.mutation;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.Tag;

public class MutationAlphaMutation extends AbstractMutation {

    @Override
    public Tag save() {
        return ByteTag.m_128273_(true);
    }

    @Override
    public void read(Tag nbt) {}
}
