// Stand-in for the game's BlockBehaviour: the base of blocks, with the properties they are built from.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public static class Properties {
        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284180_(MapColor color) {
            return this;
        }

        public Properties m_60913_(float hardness, float resistance) {
            return this;
        }

        public Properties m_60999_() {
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            return this;
        }
    }
}
