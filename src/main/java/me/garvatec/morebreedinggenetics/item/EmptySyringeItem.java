/*
 * Turns an animal into a filled DNA syringe. extractDna creates a new DNA_SYRINGE stack, stores a
 * snapshot of the animal on it under FilledSyringeItem.ENTITY_DATA_KEY, changes the held stack,
 * gives the result to the player and plays a sound at the animal. createEntitySnapshot and
 * sanitize are static so any caller can build the same stripped data.
 */
package me.garvatec.morebreedinggenetics.item;

import me.garvatec.morebreedinggenetics.MBGItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class EmptySyringeItem extends Item {

    // Keys removed from the entity NBT before it is stored in a syringe.
    private static final String[] STRIPPED_KEYS = new String[]{
            "UUID", "Pos", "Motion", "OnGround", "FallDistance", "Fire", "PortalCooldown",
            "Passengers", "Leash", "Brain", "HurtTime", "HurtByTimestamp", "DeathTime",
            "ActiveEffects", "InLove", "LoveCause", "Items", "Inventory",
            "SaddleItem", "Saddle", "ArmorItem", "ArmorItems", "HandItems",
            "ArmorDropChances", "HandDropChances", "DecorItem", "ChestedHorse", "Bred",
            "ForgeCaps",
    };

    public EmptySyringeItem() {
        super(new Properties());
    }

    public static CompoundTag createEntitySnapshot(Animal animal) {
        // The full serialized state is taken first, and sanitize then strips per-instance entries
        // such as UUID and position from that same tag before it is returned.
        CompoundTag entityData = animal.serializeNBT();
        sanitize(entityData);
        return entityData;
    }

    /**
     * Edits the given tag in place and returns nothing, so the caller must pass a tag it owns.
     * Every key in STRIPPED_KEYS is tried whether or not the tag holds it.
     */
    public static void sanitize(CompoundTag tag) {
        for (String key : STRIPPED_KEYS) {
            tag.m_128473_(key);
        }
    }

    public void extractDna(ItemStack syringe, Animal animal, Player player) {
        ItemStack filledSyringe = new ItemStack(MBGItems.DNA_SYRINGE.get());

        CompoundTag tag = filledSyringe.m_41784_();

        tag.m_128365_(FilledSyringeItem.ENTITY_DATA_KEY, createEntitySnapshot(animal));

        // The held syringe is reduced only when f_35937_ is false. The filled syringe is created
        // either way.
        if (!player.m_150110_().f_35937_) {
            syringe.m_41774_(1);
        }
        // When m_36054_ returns false, the filled syringe is passed to m_36176_ instead of being
        // dropped from the code path.
        if (!player.m_150109_().m_36054_(filledSyringe)) {
            player.m_36176_(filledSyringe, false);
        }
        player.m_9236_().m_6263_(null, animal.m_20185_(), animal.m_20186_(), animal.m_20189_(),
                SoundEvents.f_11770_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
