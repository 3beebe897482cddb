/*
 * Adds a mutation profile to every AnimalEntity and turns its mutations into attribute modifiers,
 * swimming, effect and damage-immunity checks. The profile is kept in the entity's data parameter
 * under MUTATION_PROFILE. moreBreedingGenetics$setMutationProfile stores it and at once reapplies
 * attributes through moreBreedingGenetics$updateAttributes. Saving writes the profile under the
 * "MBGMutationProfile" tag, and loading rebuilds it and passes it through the same setter, so
 * attributes are restored along with it. The overridden checks read the profile on each call
 * instead of caching anything.
 */
package me.garvatec.morebreedinggenetics.mixin;

import me.garvatec.morebreedinggenetics.mutation.AbstractMutation;
import me.garvatec.morebreedinggenetics.mutation.CarapaceMutation;
import me.garvatec.morebreedinggenetics.mutation.FishMutation;
import me.garvatec.morebreedinggenetics.mutation.JumpMutation;
import me.garvatec.morebreedinggenetics.mutation.LifeMutation;
import me.garvatec.morebreedinggenetics.mutation.PoisonResistanceMutation;
import me.garvatec.morebreedinggenetics.mutation.SpeedMutation;
import me.garvatec.morebreedinggenetics.mutation.StrengthMutation;
import me.garvatec.morebreedinggenetics.mutation.WingedMutation;
import me.garvatec.morebreedinggenetics.mutation.util.IMutationEntity;
import me.garvatec.morebreedinggenetics.mutation.util.MutationProfile;
import me.garvatec.morebreedinggenetics.mutation.util.MutationType;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = AnimalEntity.class)
public abstract class AnimalEntityMixin extends AgeableEntity implements IMutationEntity {

    @Unique
    private static final DataParameter<MutationProfile> MUTATION_PROFILE = EntityDataManager.func_187226_a(AnimalEntity.class, MutationProfile.SERIALIZER);

    protected AnimalEntityMixin(EntityType<? extends AgeableEntity> entityType, World world) {
        super(entityType, world);
    }

    @Override
    public MutationProfile moreBreedingGenetics$getMutationProfile() {
        return this.field_70180_af.func_187225_a(MUTATION_PROFILE);
    }

    @Override
    public void moreBreedingGenetics$setMutationProfile(MutationProfile mutationProfile) {
        // Stores profile.copy() rather than the argument itself, then recomputes attributes, since
        // they are derived from the stored profile.
        this.field_70180_af.func_187227_b(MUTATION_PROFILE, mutationProfile.copy());
        moreBreedingGenetics$updateAttributes();
    }

    @Override
    public void func_184206_a(DataParameter<?> key) {
        super.func_184206_a(key);
        // Only a change to the mutation profile entry triggers func_213323_x_; every other key is
        // left to the parent's handling alone.
        if(key.equals(MUTATION_PROFILE)) {
            this.func_213323_x_();
        }
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Gives MUTATION_PROFILE its starting value, an empty MutationProfile, so the getter has
        // something to return before any profile is set or loaded.
        this.field_70180_af.func_187214_a(MUTATION_PROFILE, new MutationProfile());
    }

    @Override
    public void moreBreedingGenetics$updateAttributes() {
        MutationProfile profile = moreBreedingGenetics$getMutationProfile();

        // Each mutation is fetched by its MutationType key; the instanceof tests below are false
        // for null, so a missing mutation just skips its block.
        AbstractMutation lifeMutation = profile.getMutation(MutationType.LIFE);
        AbstractMutation carapaceMutation = profile.getMutation(MutationType.CARAPACE);
        AbstractMutation speedMutation = profile.getMutation(MutationType.SPEED);
        AbstractMutation jumpMutation = profile.getMutation(MutationType.JUMP);
        AbstractMutation strengthMutation = profile.getMutation(MutationType.STRENGTH);

        if (lifeMutation instanceof LifeMutation) {
            ModifiableAttributeInstance healthAttribute = this.func_110148_a(Attributes.field_233818_a_);
            if (healthAttribute != null) {
                // Removing by the fixed HEALTH_MODIFIER_ID first keeps repeated calls from
                // stacking modifiers; every attribute below uses the same remove-then-add order.
                healthAttribute.func_188479_b(LifeMutation.HEALTH_MODIFIER_ID);
                // Read after the old modifier is removed but before the new one is added, so this
                // value excludes the mutation's bonus.
                double defaultHealth = this.func_110138_aP();
                // Flat bonus of (level + 1) * 4.0, e.g. level 0 adds 4.0 and level 2 adds 12.0.
                healthAttribute.func_233767_b_(new AttributeModifier(LifeMutation.HEALTH_MODIFIER_ID, "Life mutation", (((LifeMutation) lifeMutation).level + 1) * 4.0, AttributeModifier.Operation.ADDITION));
                // Only an entity already at or above the pre-bonus value is raised to the new
                // func_110138_aP; one below it keeps its current value.
                if (this.func_110143_aJ() >= defaultHealth)
                    this.func_70606_j(this.func_110138_aP());
            }
        }
        if (carapaceMutation instanceof CarapaceMutation) {
            ModifiableAttributeInstance armorAttribute = this.func_110148_a(Attributes.field_233826_i_);
            if (armorAttribute != null) {
                armorAttribute.func_188479_b(CarapaceMutation.ARMOR_MODIFIER_ID);
                // Flat 2 * 4 = 8 whatever the carapace level.
                armorAttribute.func_233767_b_(new AttributeModifier(CarapaceMutation.ARMOR_MODIFIER_ID, "Carapace mutation", 2 * 4, AttributeModifier.Operation.ADDITION));
            }
        }
        if (speedMutation instanceof SpeedMutation) {
            ModifiableAttributeInstance movementSpeedAttribute = this.func_110148_a(Attributes.field_233821_d_);
            if (movementSpeedAttribute != null) {
                movementSpeedAttribute.func_188479_b(SpeedMutation.SPEED_MODIFIER_ID);
                // (level + 1) * 0.075, e.g. level 0 adds 0.075 and level 9 adds 0.75.
                movementSpeedAttribute.func_233767_b_(new AttributeModifier(SpeedMutation.SPEED_MODIFIER_ID, "Speed mutation", (((SpeedMutation) speedMutation).level + 1) * 0.075, AttributeModifier.Operation.ADDITION));
            }
        }
        if (strengthMutation instanceof StrengthMutation) {
            ModifiableAttributeInstance damageAttribute = this.func_110148_a(Attributes.field_233823_f_);
            if (damageAttribute != null) {
                damageAttribute.func_188479_b(StrengthMutation.DAMAGE_MODIFIER_ID);
                damageAttribute.func_233767_b_(new AttributeModifier(StrengthMutation.DAMAGE_MODIFIER_ID, "Strength mutation", (((StrengthMutation) strengthMutation).level + 1) * 4.0, AttributeModifier.Operation.ADDITION));
            }
        }
        if (jumpMutation instanceof JumpMutation) {
            ModifiableAttributeInstance jumpAttribute = this.func_110148_a(Attributes.field_233830_m_);
            if (jumpAttribute != null) {
                jumpAttribute.func_188479_b(JumpMutation.JUMP_MODIFIER_ID);
                // Same 0.075 step as speed: level 3 adds (3 + 1) * 0.075 = 0.3.
                jumpAttribute.func_233767_b_(new AttributeModifier(JumpMutation.JUMP_MODIFIER_ID, "Jump mutation", (((JumpMutation) jumpMutation).level + 1) * 0.075, AttributeModifier.Operation.ADDITION));
            }
        }
        // Horses are skipped; other animals get field_70138_W of 1.0f with a jump mutation and
        // 0.6f without, so losing the mutation resets it.
        if(!((Object)this instanceof AbstractHorseEntity))
            field_70138_W = jumpMutation instanceof JumpMutation ? 1.0f : 0.6f;
    }

    /**
     * Runs after the target method's own writes and stores the profile as a compound under
     * "MBGMutationProfile"; a null profile writes nothing.
     */
    @Inject(at = @At("TAIL"), method = "addAdditionalSaveData")
    public void addAdditionalSaveData(CompoundNBT compound, CallbackInfo callback) {
        MutationProfile profile = moreBreedingGenetics$getMutationProfile();
        if(profile != null)
            compound.func_218657_a("MBGMutationProfile", profile.save());
    }

    @Inject(at = @At("TAIL"), method = "readAdditionalSaveData")
    public void readAdditionalSaveData(CompoundNBT compound, CallbackInfo callback) {
        // 10 is the compound tag type id
        if(compound.func_150297_b("MBGMutationProfile", 10)) {
            // A fresh profile is filled from the tag and sent through the setter, so the stored
            // value and the attributes change together; without the tag the current profile stays.
            MutationProfile profile = new MutationProfile();
            profile.read(compound.func_74775_l("MBGMutationProfile"));
            moreBreedingGenetics$setMutationProfile(profile);
        }
    }

    @Override
    public boolean func_70648_aU() {
        // True if the parent says so or if a FishMutation is present under FISH.
        return super.func_70648_aU()
                || moreBreedingGenetics$getMutationProfile().getMutation(MutationType.FISH) instanceof FishMutation;
    }

    @Override
    public boolean func_70644_a(Effect potion) {
        // Reports Effects.field_204839_B as active for winged animals without needing any effect
        // instance; every other case defers to the parent.
        if(potion == Effects.field_204839_B) {
            if(moreBreedingGenetics$getMutationProfile().getMutation(MutationType.WINGED) instanceof WingedMutation) {
                return true;
            }
        }

        return super.func_70644_a(potion);
    }

    @Override
    public boolean func_180431_b(DamageSource source) {
        // Parent immunities are checked first and always win.
        if(super.func_180431_b(source))
            return true;

        MutationProfile profile = moreBreedingGenetics$getMutationProfile();
        // This func_70644_a call goes through the override above. For DamageSource.field_76376_m
        // while Effects.field_76436_u is active, the result is just whether poison resistance is
        // present, and the carapace arrow check is not reached.
        if(source == DamageSource.field_76376_m && this.func_70644_a(Effects.field_76436_u)) {
            return profile.getMutation(MutationType.POISON_RESISTANCE) instanceof PoisonResistanceMutation;
        }

        // Otherwise only a carapace animal hit by a source whose func_76364_f is an ArrowEntity is
        // immune.
        return profile.getMutation(MutationType.CARAPACE) instanceof CarapaceMutation && source.func_76364_f() instanceof ArrowEntity;
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
    }
}
