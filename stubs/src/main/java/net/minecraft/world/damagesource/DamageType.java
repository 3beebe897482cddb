// Stand-in for the game's DamageType: the value type of damage type keys.
package net.minecraft.world.damagesource;

public class DamageType {
}
