// Stand-in for the game's EntityType: the entity types the console summons, with their sizes and attributes.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistry;

public class EntityType<T extends Entity> {
    public static final ForgeRegistry<EntityType<?>> REGISTRY = new ForgeRegistry<>("entity_type");
    public static final EntityType<Animal> COW = register("cow", Animal::new, 0.9F, 1.4F,
            Map.of(Attributes.f_22276_, 10.0, Attributes.f_22279_, 0.2));
    public static final EntityType<Animal> WOLF = register("wolf", Animal::new, 0.6F, 0.85F,
            Map.of(Attributes.f_22276_, 8.0, Attributes.f_22279_, 0.3, Attributes.f_22281_, 2.0));
    public static final EntityType<AbstractHorse> HORSE = register("horse", AbstractHorse::new, 1.3964844F, 1.6F,
            Map.of(Attributes.f_22276_, 22.0, Attributes.f_22279_, 0.225, Attributes.f_22288_, 0.7));
    public static final EntityType<Mob> ZOMBIE = register("zombie", Mob::new, 0.6F, 1.95F,
            Map.of(Attributes.f_22276_, 20.0, Attributes.f_22279_, 0.23, Attributes.f_22281_, 3.0, Attributes.f_22284_, 2.0));
    public static final EntityType<AbstractArrow> ARROW = register("arrow", AbstractArrow::new, 0.5F, 0.5F, Map.of());
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F,
            Map.of(Attributes.f_22279_, 0.1, Attributes.f_22281_, 1.0));

    private final Factory<T> factory;
    private final EntityDimensions dimensions;
    private final Map<Attribute, Double> attributes;

    private EntityType(Factory<T> factory, EntityDimensions dimensions, Map<Attribute, Double> attributes) {
        this.factory = factory;
        this.dimensions = dimensions;
        this.attributes = attributes;
    }

    private static <T extends Entity> EntityType<T> register(String name, Factory<T> factory, float width, float height, Map<Attribute, Double> attributes) {
        EntityType<T> type = new EntityType<>(factory, new EntityDimensions(width, height), attributes);
        REGISTRY.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    /**
     * PLAYER has no factory in this stub, so calling create on it throws NullPointerException,
     * unlike the game, whose player type returns null from create.
     */
    public T create(Level level) {
        return factory.create(this, level);
    }

    /** Creates the entity named by the tag's id and loads the tag into it; empty when the id names no type. */
    public static Optional<Entity> m_20642_(CompoundTag tag, Level level) {
        ResourceLocation id = ResourceLocation.m_135820_(tag.m_128461_("id"));
        EntityType<?> type = id == null ? null : REGISTRY.getValue(id);
        if (type == null || type.factory == null) {
            return Optional.empty();
        }
        Entity entity = type.create(level);
        entity.load(tag);
        return Optional.of(entity);
    }

    public ResourceLocation getId() {
        return REGISTRY.getKey(this);
    }

    public String m_20675_() {
        return "entity." + getId().namespace() + "." + getId().path();
    }

    public EntityDimensions getDimensions() {
        return dimensions;
    }

    /**
     * The game keeps default attributes outside EntityType, in a separate per-type supplier; here
     * each type carries its own map. The horse values are fixed here, where the game rolls each
     * horse's health, speed and jump strength when it spawns.
     */
    public Map<Attribute, Double> getAttributes() {
        return attributes;
    }

    private interface Factory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
