// Stand-in for the game's Registry: names a registry's value type in registry keys.
package net.minecraft.core;

public interface Registry<T> {
}
