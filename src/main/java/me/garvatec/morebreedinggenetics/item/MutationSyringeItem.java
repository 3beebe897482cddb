/*
 * Applies one fixed MutationType to an animal. inject reads the animal's profile, then adds a
 * fresh mutation, upgrades a leveled one, or refuses when it is maxed. It writes the profile back
 * and returns an empty DNA syringe. Animals that do not implement IMutationEntity are ignored
 * silently.
 */
package me.garvatec.morebreedinggenetics.item;

import me.garvatec.morebreedinggenetics.MBGItems;
import me.garvatec.morebreedinggenetics.mutation.AbstractLeveledMutation;
import me.garvatec.morebreedinggenetics.mutation.AbstractMutation;
import me.garvatec.morebreedinggenetics.mutation.ColorMutation;
import me.garvatec.morebreedinggenetics.mutation.util.IMutationEntity;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class MutationSyringeItem extends Item {

    private final MutationType mutationType;

    public MutationSyringeItem(MutationType mutationType) {
        super(new Properties().m_41487_(1));
        this.mutationType = mutationType;
    }

    public MutationType getMutationType() {
        return mutationType;
    }

    public void inject(ItemStack stack, Animal animal, Player player) {
        if (!(animal instanceof IMutationEntity mutationEntity)) {
            return;
        }

        // Changes go to a copy. The stored profile is replaced only through
        // moreBreedingGenetics$setMutationProfile, which also refreshes the attribute modifiers.
        MutationProfile profile = mutationEntity.moreBreedingGenetics$getMutationProfile().copy();
        AbstractMutation current = profile.getMutation(mutationType);

        // Injection is allowed when the type is absent, when it is a ColorMutation (replaced by a
        // new mutationType.create()), or when a leveled mutation reports canBeUpgraded. Any other
        // existing mutation counts as maxed, and nothing is consumed.
        boolean canUpgrade = current == null
                || current instanceof ColorMutation
                || (current instanceof AbstractLeveledMutation leveled && leveled.canBeUpgraded());

        if (!canUpgrade) {
            player.m_5661_(Component.m_237115_("morebreedinggenetics.mutation_maxed").m_130940_(ChatFormatting.RED), true);
            return;
        }

        if (current instanceof AbstractLeveledMutation leveled) {
            leveled.upgrade();
        } else {
            profile.setMutation(mutationType, mutationType.create());
        }
        mutationEntity.moreBreedingGenetics$setMutationProfile(profile);

        // The syringe is used up and an empty one returned only when f_35937_ is false. If
        // m_36054_ fails, the empty syringe goes to m_36176_.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
            ItemStack returned = new ItemStack(MBGItems.EMPTY_DNA_SYRINGE.get());
            if (!player.m_150109_().m_36054_(returned)) {
                player.m_36176_(returned, false);
            }
        }

        player.m_9236_().m_6263_(null, animal.m_20185_(), animal.m_20186_(), animal.m_20189_(),
                SoundEvents.f_11769_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
