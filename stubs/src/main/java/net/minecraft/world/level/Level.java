// Stand-in for the game's Level: a flat world of entities and blocks, with a random source; sounds are printed.
package net.minecraft.world.level;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    /** The height of the flat ground that falling entities land on. */
    public static final double GROUND_Y = 64;
    public final RandomSource f_46441_ = RandomSource.create();
    public final boolean f_46443_;
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_7967_(Entity entity) {
        // Adds the entity without posting Forge's EntityJoinLevelEvent, which the game posts and
        // which can cancel the add.
        return entities.putIfAbsent(entity.getUUID(), entity) == null;
    }

    @Nullable
    public Entity getEntity(UUID uuid) {
        return entities.get(uuid);
    }

    public Collection<Entity> getEntities() {
        return entities.values();
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.getUUID(), entity);
    }

    @Nullable
    public BlockState getBlockState(BlockPos pos) {
        return blocks.get(pos);
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlock(BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity) {
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntities.put(pos, blockEntity);
        }
    }

    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only prints; volume and pitch are ignored, and so is the player, whom the game leaves
        // out of the sound it sends.
        System.out.println("[sound] " + sound.location() + " at " + x + " " + y + " " + z);
    }
}
