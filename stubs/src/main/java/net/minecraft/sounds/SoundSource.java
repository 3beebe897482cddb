// Stand-in for the game's SoundSource.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, PLAYERS
}
