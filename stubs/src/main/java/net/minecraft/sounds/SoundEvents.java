// Stand-in for the game's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11736_ = new SoundEvent("minecraft:block.beacon.activate");
    public static final SoundEvent f_11769_ = new SoundEvent("minecraft:item.bottle.empty");
    public static final SoundEvent f_11770_ = new SoundEvent("minecraft:item.bottle.fill");
}
