// Stand-in for the game's ResourceLocation: a namespaced id such as minecraft:cow.
package net.minecraft.resources;

import javax.annotation.Nullable;

public record ResourceLocation(String namespace, String path) {
    @Nullable
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        // A leading colon gives null here; the game reads minecraft.
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        return namespace.matches("[a-z0-9_.-]+") && path.matches("[a-z0-9/._-]+") ? new ResourceLocation(namespace, path) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
