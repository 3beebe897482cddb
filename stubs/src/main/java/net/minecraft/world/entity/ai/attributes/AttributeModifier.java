// Stand-in for the game's AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
    public UUID m_22209_() {
        return id;
    }

    public double m_22218_() {
        return amount;
    }

    public enum Operation {
        /**
         * Only addition exists here; the game also has MULTIPLY_BASE and MULTIPLY_TOTAL.
         */
        ADDITION
    }
}
