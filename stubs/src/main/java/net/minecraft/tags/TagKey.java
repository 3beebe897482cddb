// Stand-in for the game's TagKey, holding its members itself instead of loading them from data.
package net.minecraft.tags;

import java.util.Set;

import net.minecraft.resources.ResourceKey;

public record TagKey<T>(String location, Set<ResourceKey<T>> members) {
}
