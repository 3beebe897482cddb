/*
 * Reads the entity snapshot stored on a filled syringe and shows it in the tooltip. getEntityData
 * pulls the compound under ENTITY_DATA_KEY, and getEntityType resolves its string id through the
 * Forge entity registry. m_7373_ uses both, then decodes an optional MBGMutationProfile compound
 * to list each mutation. Any missing or malformed piece is skipped rather than causing a failure.
 */
package me.garvatec.morebreedinggenetics.item;

import java.util.List;

import javax.annotation.Nullable;

import me.garvatec.morebreedinggenetics.mutation.AbstractMutation;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class FilledSyringeItem extends Item {

    /**
     * EmptySyringeItem writes the snapshot under this key, so both classes must use the same name.
     */
    public static final String ENTITY_DATA_KEY = "EntityData";

    public FilledSyringeItem() {
        super(new Properties().m_41487_(1));
    }

    @Nullable
    public static CompoundTag getEntityData(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // 10 = compound tag type
        if (tag != null && tag.m_128425_(ENTITY_DATA_KEY, 10)) {
            return tag.m_128469_(ENTITY_DATA_KEY);
        }
        return null;
    }

    @Nullable
    public static EntityType<?> getEntityType(CompoundTag entityData) {
        // 8 = string tag type
        if (!entityData.m_128425_("id", 8)) {
            return null;
        }
        // m_135820_ can yield null for a malformed id. Both that case and an id unknown to the
        // registry return null instead of throwing.
        ResourceLocation id = ResourceLocation.m_135820_(entityData.m_128461_("id"));
        if (id == null || !ForgeRegistries.ENTITY_TYPES.containsKey(id)) {
            return null;
        }
        return ForgeRegistries.ENTITY_TYPES.getValue(id);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        CompoundTag entityData = getEntityData(stack);
        if (entityData == null) {
            return;
        }

        // The type line is added only when the id resolves. The mutation list below is still shown
        // without it.
        EntityType<?> entityType = getEntityType(entityData);
        if (entityType != null) {
            tooltip.add(Component.m_237110_("morebreedinggenetics.entity_type",
                    Component.m_237115_(entityType.m_20675_()).m_130940_(ChatFormatting.GRAY)).m_130940_(ChatFormatting.AQUA));
        }

        // This is the key AnimalMixin writes in its save data, and it writes it only for non-empty
        // profiles.
        if (entityData.m_128425_("MBGMutationProfile", 10)) {
            MutationProfile profile = new MutationProfile();
            profile.read(entityData.m_128469_("MBGMutationProfile"));
            if (!profile.isEmpty()) {
                tooltip.add(Component.m_237115_("morebreedinggenetics.mutations").m_130940_(ChatFormatting.AQUA));
                // Lines follow MutationType enum order, and types absent from the profile are
                // skipped.
                for (MutationType type : MutationType.values()) {
                    AbstractMutation mutation = profile.getMutation(type);
                    if (mutation == null) {
                        continue;
                    }
                    tooltip.add(Component.m_237113_(" ").m_7220_(Component.m_237110_("morebreedinggenetics.mutation_desc",
                            Component.m_237115_("morebreedinggenetics.mutation." + type.nbtName),
                            Component.m_237113_(mutation.toString())
                    )).m_130940_(ChatFormatting.GRAY));
                }
            }
        }
    }
}
