// Stand-in for the game's LivingEntity: attributes, health, effects, damage, falling and ticking.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Set<MobEffect> effects = new HashSet<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        for (Attribute attribute : List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22284_,
                ForgeMod.ENTITY_GRAVITY.get(), ForgeMod.STEP_HEIGHT_ADDITION.get())) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
        type.getAttributes().forEach((attribute, value) -> attributes.computeIfAbsent(attribute, AttributeInstance::new).setBaseValue(value));
        health = m_21233_();
    }

    @Override
    protected void defineSynchedData() {
    }

    public Map<Attribute, AttributeInstance> getAttributes() {
        return attributes;
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return (float) attributes.get(Attributes.f_22276_).getValue();
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public void m_5634_(float amount) {
        // Forge posts LivingHealEvent before healing, which can change or cancel the amount; this
        // stub posts none.
        if (health > 0) {
            m_21153_(health + amount);
        }
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.contains(effect);
    }

    public void addEffect(MobEffect effect) {
        effects.add(effect);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return ItemStack.EMPTY;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    /** Forge posts LivingAttackEvent first; a cancelled one deals no damage. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_() || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)).isCanceled()) {
            return false;
        }
        // Damage is taken in full here, with no armor reduction, no invulnerability ticks and no
        // LivingHurtEvent or LivingDamageEvent, all of which the game applies.
        m_21153_(health - amount);
        if (health <= 0) {
            // The entity is discarded at once here; the game instead calls die, posts
            // LivingDeathEvent and removes the body after its death animation.
            m_146870_();
        }
        return true;
    }

    /** Forge posts the tick event first; then one step of falling, with the gravity attribute. */
    @Override
    public void tick() {
        f_19797_++;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        if (m_20096_()) {
            return;
        }
        double motionY = m_20184_().f_82480_ - m_21051_(ForgeMod.ENTITY_GRAVITY.get()).getValue();
        double newY = Math.max(m_20186_() + motionY, Level.GROUND_Y);
        fallDistance += m_20186_() - newY;
        m_7678_(m_20185_(), newY, m_20189_(), 0, 0);
        setDeltaMovement(new Vec3(0, motionY, 0));
        if (newY <= Level.GROUND_Y) {
            setOnGround(true);
            setDeltaMovement(Vec3.ZERO);
            LivingFallEvent event = MinecraftForge.EVENT_BUS.post(new LivingFallEvent(this, fallDistance, 1.0F));
            int damage = (int) Math.ceil((event.getDistance() - 3) * event.getDamageMultiplier());
            if (!event.isCanceled() && damage > 0) {
                hurt(new DamageSource(DamageTypes.FALL, null), damage);
            }
            m_183634_();
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putFloat("Health", health);
    }

    /** Health is read after the entity's own data, so that its maximum is known. */
    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        m_21153_(tag.getFloat("Health"));
    }
}
