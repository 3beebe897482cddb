// Stand-in for the game's DamageTypeTags.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268738_ = new TagKey<>("minecraft:bypasses_invulnerability",
            Set.of(DamageTypes.OUT_OF_WORLD, DamageTypes.GENERIC_KILL));
}
