/*
 * Prints an animal's mutations to a player as chat messages: a header, then one gray line per
 * mutation held, in MutationType enum order, or a single "none" line when nothing is held.
 */
package me.garvatec.morebreedinggenetics.item;

import me.garvatec.morebreedinggenetics.mutation.AbstractMutation;
import me.garvatec.morebreedinggenetics.mutation.util.IMutationEntity;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class GeneticBookItem extends Item {

    public GeneticBookItem() {
        super(new Properties());
    }

    public void showMutations(Player player, IMutationEntity mutationEntity) {
        player.m_213846_(Component.m_237115_("morebreedinggenetics.mutations").m_130940_(ChatFormatting.AQUA));
        MutationProfile mutationProfile = mutationEntity.moreBreedingGenetics$getMutationProfile();
        // The flag is tracked in the loop instead of asking the profile whether it is empty, so
        // the "none" line matches exactly what was printed.
        boolean hasAnyMutations = false;

        for (MutationType type : MutationType.values()) {
            AbstractMutation mutation = mutationProfile.getMutation(type);

            if (mutation == null)
                continue;

            hasAnyMutations = true;

            // Uses the same translation keys as the filled-syringe tooltip, so both show the type
            // name followed by mutation.toString().
            player.m_213846_(Component.m_237110_("morebreedinggenetics.mutation_desc",
                    Component.m_237115_("morebreedinggenetics.mutation." + type.nbtName),
                    Component.m_237113_(mutation.toString())
            ).m_130940_(ChatFormatting.GRAY));
        }

        if (!hasAnyMutations) {
            player.m_213846_(Component.m_237115_("morebreedinggenetics.none").m_130940_(ChatFormatting.GRAY));
        }
    }
}
