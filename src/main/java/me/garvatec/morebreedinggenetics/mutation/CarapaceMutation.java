/*
 * Flag mutation whose presence alone matters: save always writes a true byte and read ignores its
 * tag.
 */
package me.garvatec.morebreedinggenetics.mutation;

import java.util.UUID;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.Tag;

public class CarapaceMutation extends AbstractMutation {
    public static final UUID ARMOR_MODIFIER_ID = UUID.fromString("16608aea-2f40-459a-a14e-55c7e592ca85");

    @Override
    public Tag save() {
        return ByteTag.m_128273_(true);
    }

    @Override
    public void read(Tag nbt) { }
}
