// Stand-in for the game's Entity: identity, position, motion, falling, size, synched data and saving.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity {
    public int f_19797_;
    protected final SynchedEntityData f_19804_;
    public float fallDistance;
    private final EntityType<?> type;
    private final Level level;
    private final RandomSource random = RandomSource.create();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    private boolean removed;
    private EntityDimensions dimensions;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.f_19804_ = new SynchedEntityData(this);
        defineSynchedData();
    }

    protected abstract void defineSynchedData();

    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public UUID getUUID() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /**
     * Ignores both rotations, which the game's method sets along with the position.
     */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /** The stand-in's world holds no water. */
    public boolean m_20069_() {
        return false;
    }

    public void m_183634_() {
        fallDistance = 0;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void m_146870_() {
        removed = true;
        level.removeEntity(this);
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    /** Forge posts EntityEvent.Size here, starting from the type's own size. */
    public void m_6210_() {
        dimensions = MinecraftForge.EVENT_BUS.post(new EntityEvent.Size(this, type.getDimensions())).getNewSize();
    }

    /**
     * Does nothing here; the game's tick runs the entity's base update, such as fire and portal
     * handling.
     */
    public void tick() {
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    /**
     * Writes only these fields; the game also saves rotation, air, fire and more.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", type.getId().toString());
        // Saves the UUID as a string; the game stores it as an int array.
        tag.putString("UUID", uuid.toString());
        tag.m_128365_("Pos", doubles(x, y, z));
        tag.m_128365_("Motion", doubles(deltaMovement.x, deltaMovement.f_82480_, deltaMovement.z));
        tag.putBoolean("OnGround", onGround);
        tag.putFloat("FallDistance", fallDistance);
        addAdditionalSaveData(tag);
        return tag;
    }

    private static ListTag doubles(double... values) {
        ListTag list = new ListTag();
        for (double value : values) {
            list.add(DoubleTag.valueOf(value));
        }
        return list;
    }

    public void load(CompoundTag tag) {
        if (tag.m_128425_("UUID", 8)) {
            uuid = UUID.fromString(tag.m_128461_("UUID"));
        }
        ListTag pos = tag.getList("Pos", 6);
        if (pos.size() == 3) {
            m_7678_(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2), 0, 0);
        }
        ListTag motion = tag.getList("Motion", 6);
        if (motion.size() == 3) {
            deltaMovement = new Vec3(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        }
        onGround = tag.getBoolean("OnGround");
        fallDistance = tag.getFloat("FallDistance");
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
