// Stand-in for Forge 47's ForgeMod: the attributes Forge gives every living entity.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    /**
     * Filled when the class loads, while Forge's holds a value only after registration.
     */
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = new RegistryObject<>(new ResourceLocation("forge", "entity_gravity"),
            new Attribute("forge.entity_gravity", 0.08));
    public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = new RegistryObject<>(new ResourceLocation("forge", "step_height_addition"),
            new Attribute("forge.stepHeight", 0.0));
}
