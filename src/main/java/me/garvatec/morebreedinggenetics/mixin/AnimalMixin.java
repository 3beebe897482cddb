/*
 * Gives every Animal a synched mutation profile and turns it into attribute modifiers. The profile
 * lives in synched entity data under MBG_MUTATION_PROFILE, defined through the AgeableMobMixin
 * hook, and is saved to and loaded from NBT under MBGMutationProfile. Each set stores a copy, then
 * updateAttributes maps the mutations onto ADDITION modifiers with fixed UUIDs, so repeated
 * updates replace modifiers rather than stacking them.
 */
package me.garvatec.morebreedinggenetics.mixin;

import java.util.UUID;

import me.garvatec.morebreedinggenetics.mutation.CarapaceMutation;
import me.garvatec.morebreedinggenetics.mutation.JumpMutation;
import me.garvatec.morebreedinggenetics.mutation.LifeMutation;
import me.garvatec.morebreedinggenetics.mutation.SpeedMutation;
import me.garvatec.morebreedinggenetics.mutation.StrengthMutation;
import me.garvatec.morebreedinggenetics.mutation.util.IMutationDataHolder;
import me.garvatec.morebreedinggenetics.mutation.util.IMutationEntity;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Animal.class)
public abstract class AnimalMixin extends AgeableMob implements IMutationEntity, IMutationDataHolder {

    @Unique
    private static final EntityDataAccessor<MutationProfile> MBG_MUTATION_PROFILE = SynchedEntityData.m_135353_(Animal.class, MutationProfile.SERIALIZER);

    @Unique
    private static final String MBG_NBT_KEY = "MBGMutationProfile";

    /**
     * A fixed id lets later updates find and replace the step modifier added earlier instead of
     * adding another one.
     */
    @Unique
    private static final UUID MBG_STEP_MODIFIER_ID = UUID.fromString("b0f5c6a2-7f3e-4a51-9d2e-3c8e9a1b4d71");

    protected AnimalMixin(EntityType<? extends AgeableMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void moreBreedingGenetics$defineData() {
        this.f_19804_.m_135372_(MBG_MUTATION_PROFILE, new MutationProfile());
    }

    @Override
    public void moreBreedingGenetics$onDataUpdated(EntityDataAccessor<?> key) {
        // Only updates to the profile entry trigger m_6210_. Other synched keys pass through
        // untouched.
        if (MBG_MUTATION_PROFILE.equals(key)) {
            this.m_6210_();
        }
    }

    @Override
    public MutationProfile moreBreedingGenetics$getMutationProfile() {
        return this.f_19804_.m_135370_(MBG_MUTATION_PROFILE);
    }

    @Override
    public void moreBreedingGenetics$setMutationProfile(MutationProfile mutationProfile) {
        // Stores profile.copy() rather than the argument, then recomputes attributes so the
        // modifiers follow each profile set.
        this.f_19804_.m_135381_(MBG_MUTATION_PROFILE, mutationProfile.copy());
        moreBreedingGenetics$updateAttributes();
    }

    // Applies the attribute modifiers matching the current mutation profile.
    @Override
    public void moreBreedingGenetics$updateAttributes() {
        MutationProfile profile = moreBreedingGenetics$getMutationProfile();

        // Life level N adds (N + 1) * 4 max health
        AttributeInstance maxHealth = this.m_21051_(Attributes.f_22276_);
        if (maxHealth != null) {
            int lifeLevel = profile.getLevel(MutationType.LIFE);
            // A negative level from getLevel means no life mutation. Level 0 gives 4, level 2
            // gives 12, and an absent mutation gives 0.
            double newAmount = lifeLevel >= 0 ? (lifeLevel + 1) * 4.0 : 0.0;
            AttributeModifier old = maxHealth.m_22111_(LifeMutation.HEALTH_MODIFIER_ID);
            double oldAmount = old == null ? 0.0 : old.m_22218_();
            // Health is handled apart from setModifier because current health must follow the
            // change. Nothing happens when the amount is unchanged.
            if (oldAmount != newAmount) {
                if (old != null) {
                    maxHealth.m_22120_(LifeMutation.HEALTH_MODIFIER_ID);
                }
                if (newAmount > 0.0) {
                    maxHealth.m_22125_(new AttributeModifier(LifeMutation.HEALTH_MODIFIER_ID, "Life mutation", newAmount, AttributeModifier.Operation.ADDITION));
                }
                // Example: going from level 0 to level 2 raises the bonus from 4 to 12, so health
                // rises by 8. On a drop, health above the new maximum is clamped to it.
                if (newAmount > oldAmount) {
                    // Heal by the added max health
                    this.m_21153_(this.m_21223_() + (float) (newAmount - oldAmount));
                } else if (this.m_21223_() > this.m_21233_()) {
                    this.m_21153_(this.m_21233_());
                }
            }
        }

        // Carapace has no levels here. Any CarapaceMutation adds a flat 8 armor, and otherwise the
        // modifier is removed.
        moreBreedingGenetics$setModifier(Attributes.f_22284_, CarapaceMutation.ARMOR_MODIFIER_ID, "Carapace mutation",
                profile.getMutation(MutationType.CARAPACE) instanceof CarapaceMutation ? 8.0 : 0.0);

        int speedLevel = profile.getLevel(MutationType.SPEED);
        // Level 0 adds 0.075 and level 1 adds 0.15. A negative level yields 0, which removes the
        // modifier.
        moreBreedingGenetics$setModifier(Attributes.f_22279_, SpeedMutation.SPEED_MODIFIER_ID, "Speed mutation",
                speedLevel >= 0 ? (speedLevel + 1) * 0.075 : 0.0);

        int strengthLevel = profile.getLevel(MutationType.STRENGTH);
        moreBreedingGenetics$setModifier(Attributes.f_22281_, StrengthMutation.DAMAGE_MODIFIER_ID, "Strength mutation",
                strengthLevel >= 0 ? (strengthLevel + 1) * 4.0 : 0.0);

        int jumpLevel = profile.getLevel(MutationType.JUMP);
        // Same scale as speed, so jump level 2 adds 0.225.
        moreBreedingGenetics$setModifier(Attributes.f_22288_, JumpMutation.JUMP_MODIFIER_ID, "Jump mutation",
                jumpLevel >= 0 ? (jumpLevel + 1) * 0.075 : 0.0);

        // Any jump mutation also grants extra step height, except for horses
        if (!((Object) this instanceof AbstractHorse)) {
            // The cast to Object is required because the mixin class is not convertible to
            // AbstractHorse at compile time. The step bonus is a flat 0.4 for any jump level.
            moreBreedingGenetics$setModifier(ForgeMod.STEP_HEIGHT_ADDITION.get(), MBG_STEP_MODIFIER_ID, "Jump mutation step",
                    jumpLevel >= 0 ? 0.4 : 0.0);
        }
    }

    @Unique
    private void moreBreedingGenetics$setModifier(Attribute attribute, UUID id, String name, double target) {
        AttributeInstance instance = this.m_21051_(attribute);
        if (instance == null) return;

        AttributeModifier existing = instance.m_22111_(id);
        if (existing != null) {
            if (existing.m_22218_() == target) {
                return; // already correct, skip remove/re-add
            }
            instance.m_22120_(id);
        }

        if (target != 0.0) {
            instance.m_22125_(new AttributeModifier(id, name, target, AttributeModifier.Operation.ADDITION));
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void moreBreedingGenetics$addAdditionalSaveData(CompoundTag compoundTag, CallbackInfo ci) {
        MutationProfile mutationProfile = moreBreedingGenetics$getMutationProfile();
        // Empty profiles are not written, so animals without mutations save no extra key.
        if (mutationProfile != null && !mutationProfile.isEmpty()) {
            compoundTag.m_128365_(MBG_NBT_KEY, mutationProfile.save());
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void moreBreedingGenetics$readAdditionalSaveData(CompoundTag compoundTag, CallbackInfo ci) {
        // 10 = compound tag type
        if (compoundTag.m_128425_(MBG_NBT_KEY, 10)) {
            MutationProfile mutationProfile = new MutationProfile();
            mutationProfile.read(compoundTag.m_128469_(MBG_NBT_KEY));
            // A tag without the key, or with a non-compound value there, leaves the entity's
            // current profile in place.
            moreBreedingGenetics$setMutationProfile(mutationProfile);
        }
    }
}
