/*
 * Forge event handlers that turn an entity's MutationProfile into gameplay effects. Every handler
 * looks the profile up through getProfile, so entities that are not IMutationEntity are left
 * alone. Breeding and spawning write profiles. Size, looting, tick, fall and attack events read
 * them to scale hitboxes, add looting, heal, slow descent and cancel certain damage. The syringe
 * and book handlers cancel the vanilla hit or interaction and run the item's logic on the server
 * only. The only shared state is WINGED_SLOW_FALLING, which is added to and removed from each
 * entity's gravity attribute as gliding starts and stops.
 */
package me.garvatec.morebreedinggenetics.handler;

import java.util.UUID;

import javax.annotation.Nullable;

import me.garvatec.morebreedinggenetics.item.EmptySyringeItem;
import me.garvatec.morebreedinggenetics.item.GeneticBookItem;
import me.garvatec.morebreedinggenetics.item.MutationSyringeItem;
import me.garvatec.morebreedinggenetics.mutation.util.IMutationEntity;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AnimalEvents {

    /**
     * One modifier object serves every entity. The fixed UUID lets the tick handler find it and
     * remove it again, and the m_22109_ check keeps it from being added twice.
     */
    private static final AttributeModifier WINGED_SLOW_FALLING =
            new AttributeModifier(
                    UUID.fromString("5c1e8a3d-6b2f-4e7a-9c4d-2f8b1a6e3d90"),
                    "Winged mutation slow falling",
                    -0.07,
                    AttributeModifier.Operation.ADDITION
            );

    @Nullable
    private static MutationProfile getProfile(@Nullable Entity entity) {
        // Returns null for a null entity or one that is not an IMutationEntity. Callers treat null
        // as no mutations.
        return entity instanceof IMutationEntity mutationEntity
                ? mutationEntity.moreBreedingGenetics$getMutationProfile()
                : null;
    }

    // ---- Breeding inheritance ----

    @SubscribeEvent
    public static void onBabySpawn(BabyEntitySpawnEvent e) {
        // Inheritance is computed on the server only. A missing child means there is nothing to
        // assign.
        if (e.getChild() == null || e.getParentA().m_9236_().f_46443_) return;

        MutationProfile profileA = getProfile(e.getParentA());
        MutationProfile profileB = getProfile(e.getParentB());

        // Both parents need a profile. If either lacks one, the child's profile is left untouched.
        if (profileA == null || profileB == null) return;

        if (e.getChild() instanceof IMutationEntity child) {
            // The child's own random source drives MutationProfile.breed, so each birth mixes the
            // parents' mutations afresh.
            MutationProfile childProfile = MutationProfile.breed(profileA, profileB, e.getChild().m_217043_());
            child.moreBreedingGenetics$setMutationProfile(childProfile);
        }
    }

    // ---- Size mutation scaling ----

    @SubscribeEvent
    public static void onEntitySize(EntityEvent.Size e) {
        MutationProfile profile = getProfile(e.getEntity());
        if (profile == null) return;

        int level = profile.getLevel(MutationType.SIZE);
        // A negative level means the mutation is absent. Otherwise the scale is 1 + (level + 1) *
        // 0.15, so level 0 gives 1.15 and level 2 gives 1.45.
        if (level < 0) return;

        float scale = 1.0f + (level + 1) * 0.15f;
        EntityDimensions dims = e.getNewSize().m_20388_(scale);
        // Scaling applies to e.getNewSize(), so it stacks on top of whatever size the event
        // already holds.
        e.setNewSize(dims, true);
    }

    // ---- Loot mutation - increased looting level ----

    @SubscribeEvent
    public static void onLootLevel(LootingLevelEvent e) {
        MutationProfile profile = getProfile(e.getEntity());
        if (profile == null) return;

        int level = profile.getLevel(MutationType.LOOT);
        if (level < 0) return;

        // Adds level + 1 to the event's current looting level. For example, level 0 on top of
        // looting 2 gives 3.
        e.setLootingLevel(e.getLootingLevel() + level + 1);
    }

    // ---- Regeneration mutation - passive heal over time ----

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent e) {
        LivingEntity entity = e.getEntity();
        MutationProfile profile = getProfile(entity);
        // The glide modifier is stripped when the profile is null or empty, so a profile cleared
        // in mid-fall does not leave it attached.
        if (profile == null || profile.isEmpty()) {
            removeWingedModifier(entity);
            return;
        }

        // Healing runs only on the server side, and only while m_21223_() is below m_21233_().
        if (!entity.m_9236_().f_46443_ && entity.m_6084_() && entity.m_21223_() < entity.m_21233_()) {
            int level = profile.getLevel(MutationType.REGENERATION);
            if (level >= 0) {
                // Slow base regen: ~0.5 hp/sec at level 0, faster with higher levels
                int rate = Math.max(4, 40 - level * 8);
                // rate is 40 - level * 8 with a floor of 4. Level 0 gives 40, level 2 gives 24,
                // and level 5 or above gives 4. One point is healed whenever entity.f_19797_ is a
                // multiple of rate.
                if (entity.f_19797_ % rate == 0) {
                    entity.m_5634_(1.0f);
                }
            }
        }

        // Winged mutation: reduce fall speed while falling with nothing
        // but air beneath. Uses gravity attribute to smoothly slow descent.
        var gravity = entity.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
        // Entities without the Forge gravity attribute never glide.
        if (gravity != null) {
            // Gliding needs WINGED plus the conditions on m_20184_().f_82480_, m_20096_ and
            // m_20069_. On any tick where these fail, an attached modifier is removed.
            boolean shouldGlide = profile.has(MutationType.WINGED) &&
                    entity.m_20184_().f_82480_ <= 0 && !entity.m_20096_() && !entity.m_20069_();
            if (shouldGlide) {
                if (!gravity.m_22109_(WINGED_SLOW_FALLING)) {
                    gravity.m_22118_(WINGED_SLOW_FALLING);
                }
                entity.m_183634_();
            } else if (gravity.m_22109_(WINGED_SLOW_FALLING)) {
                gravity.m_22120_(WINGED_SLOW_FALLING.m_22209_());
            }
        }
    }

    private static void removeWingedModifier(LivingEntity entity) {
        // This class only gives the modifier to IMutationEntity instances, so other entities are
        // skipped.
        if (!(entity instanceof IMutationEntity)) return;
        var gravity = entity.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
        if (gravity != null && gravity.m_22109_(WINGED_SLOW_FALLING)) {
            gravity.m_22120_(WINGED_SLOW_FALLING.m_22209_());
        }
    }

    // ---- Fall damage immunity for winged creatures ----

    @SubscribeEvent
    public static void onFall(LivingFallEvent e) {
        MutationProfile profile = getProfile(e.getEntity());
        // Cancelling the whole fall event makes WINGED entities immune from any height, whether or
        // not they glided first.
        if (profile != null && profile.has(MutationType.WINGED)) {
            e.setCanceled(true);
        }
    }

    // ---- Damage immunity - poison and arrows ----

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent e) {
        MutationProfile profile = getProfile(e.getEntity());
        if (profile == null || profile.isEmpty()) return;

        DamageSource source = e.getSource();
        // Sources in the DamageTypeTags.f_268738_ tag bypass both immunities below.
        if (source.m_269533_(DamageTypeTags.f_268738_)) return;

        // Poison resistance - prevent poison damage tick while poisoned
        if (profile.has(MutationType.POISON_RESISTANCE)) {
            // Only DamageTypes.f_268515_ damage is cancelled, and only while MobEffects.f_19614_
            // is active. Without that effect, the same damage type still applies.
            if (source.m_276093_(DamageTypes.f_268515_) && e.getEntity().m_21023_(MobEffects.f_19614_)) {
                e.setCanceled(true);
                return;
            }
        }

        // Carapace - block arrow damage
        if (profile.has(MutationType.CARAPACE)) {
            // The check is on the source's m_7640_(), so any AbstractArrow subclass is blocked no
            // matter who fired it.
            if (source.m_7640_() instanceof AbstractArrow) {
                e.setCanceled(true);
            }
        }
    }

    // ---- Random mutations on spawn ----

    @SubscribeEvent
    public static void onFinalizeSpawn(MobSpawnEvent.FinalizeSpawn e) {
        MobSpawnType type = e.getSpawnType();
        // Only these three spawn types can roll a mutation. Spawn eggs, breeding and every other
        // type are skipped.
        if (type != MobSpawnType.NATURAL && type != MobSpawnType.CHUNK_GENERATION && type != MobSpawnType.SPAWNER) return;

        if (!(e.getEntity() instanceof IMutationEntity mutationEntity)) return;

        // Roughly 1 in 10 animals gets a random mutation
        if (e.getEntity().m_217043_().m_188503_(10) != 0) return;

        // The profile is copied, edited and passed back through the setter instead of being edited
        // in place.
        MutationProfile existing = mutationEntity.moreBreedingGenetics$getMutationProfile().copy();
        MutationType randomType = MutationProfile.randomWeightedType(e.getEntity().m_217043_());
        // A roll that lands on a type already present does nothing and is not rerolled, so the
        // real chance per spawn can fall below one in ten.
        if (!existing.has(randomType)) {
            existing.setMutation(randomType, randomType.create());
            mutationEntity.moreBreedingGenetics$setMutationProfile(existing);
        }
    }

    // ---- Syringe interactions ----

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onAttackEntity(AttackEntityEvent e) {
        Player player = e.getEntity();
        // HIGH priority lets this handler cancel before normal-priority listeners. Dead or
        // non-Animal targets fall through to an ordinary attack even with a syringe in hand.
        if (!(e.getTarget() instanceof Animal animal) || !animal.m_6084_()) {
            return;
        }

        ItemStack stack = player.m_21205_();
        if (stack.m_41720_() instanceof EmptySyringeItem syringe) {
            e.setCanceled(true); // Prevent hitting the animal
            // The cancel above happens on both sides, but extraction runs only on the server.
            if (!player.m_9236_().f_46443_) {
                syringe.extractDna(stack, animal, player);
            }
        } else if (stack.m_41720_() instanceof MutationSyringeItem syringe) {
            e.setCanceled(true); // Prevent hitting the animal
            // As with extraction, only the server injects; the client only cancels the hit.
            if (!player.m_9236_().f_46443_) {
                syringe.inject(stack, animal, player);
            }
        }
    }

    // ---- Genetic Book interactions ----

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract e) {
        ItemStack stack = e.getItemStack();
        // Only a GeneticBookItem used on an IMutationEntity is handled here. Everything else
        // continues to other listeners.
        if (!(stack.m_41720_() instanceof GeneticBookItem book) || !(e.getTarget() instanceof IMutationEntity entity)) {
            return;
        }

        e.setCanceled(true);
        // The cancellation result is derived from the level's f_46443_ flag through
        // InteractionResult.m_19078_, so each side reports its own result.
        e.setCancellationResult(InteractionResult.m_19078_(e.getLevel().f_46443_));

        if (!e.getLevel().f_46443_) {
            // Only the server shows the mutations to the interacting player.
            book.showMutations(e.getEntity(), entity);
        }
    }
}
