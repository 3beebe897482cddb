/*
 * A horizontally oriented block that turns a filled syringe's stored entity data into a live
 * animal standing on top of it. Placement, rotation and mirroring only read and write the FACING
 * property, which m_7926_ registers and the constructor defaults to NORTH. The use handler reads
 * the syringe's entity tag and works on a copy passed through EmptySyringeItem.sanitize. It builds
 * the entity from that copy and adds it to the server level only if it is an Animal. One syringe
 * is consumed unless the player's m_150110_().f_35937_ flag is set.
 */
package me.garvatec.morebreedinggenetics.block;

import java.util.Optional;

import javax.annotation.Nullable;

import me.garvatec.morebreedinggenetics.block.entity.CloningMachineBlockEntity;
import me.garvatec.morebreedinggenetics.item.EmptySyringeItem;
import me.garvatec.morebreedinggenetics.item.FilledSyringeItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public class CloningMachineBlock extends Block implements EntityBlock {
    /**
     * Reuses HorizontalDirectionalBlock.f_54117_ instead of declaring a new property, so FACING
     * takes exactly the values that property allows.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public CloningMachineBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60913_(5.0F, 6.0F)
                .m_60999_()
                .m_60918_(SoundType.f_56743_));

        // Any state not built through m_5573_ starts from this default, with FACING set to NORTH.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING is set to context.m_8125_() passed through m_122424_; every other property keeps
        // its default.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every placed machine gets a CloningMachineBlockEntity, which carries no data of its own.
        return new CloningMachineBlockEntity(pos, state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation only remaps FACING, because no other property depends on orientation.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        // Any other held item returns PASS, so normal item use and block placement still go ahead.
        if (!(stack.m_41720_() instanceof FilledSyringeItem)) {
            return InteractionResult.PASS;
        }

        CompoundTag entityTag = FilledSyringeItem.getEntityData(stack);
        // These checks also run on the client. An unusable syringe therefore passes on both sides,
        // and the client never reports SUCCESS for something the server would turn down here.
        if (entityTag == null || FilledSyringeItem.getEntityType(entityTag) == null) {
            return InteractionResult.PASS;
        }

        // The client spawns nothing and reports SUCCESS, which marks the interaction as handled.
        // The server does the real work below.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        // The tag is copied before sanitize so the syringe's stored data stays as it was. A
        // syringe that is not consumed can clone again.
        entityTag = entityTag.m_6426_();
        EmptySyringeItem.sanitize(entityTag);

        Optional<Entity> entityOptional = EntityType.m_20642_(entityTag, level);

        // An empty result means the tag produced no entity. Nothing entered the world, so FAIL is
        // returned and the syringe is kept.
        if (entityOptional.isEmpty()) {
            return InteractionResult.FAIL;
        }

        Entity entity = entityOptional.get();

        if (!(entity instanceof Animal)) {
            // The created entity is discarded before failing, so non-animal data never enters the
            // world.
            entity.m_146870_();
            return InteractionResult.FAIL;
        }

        // Centres the clone on the block's x and z, one block higher, with a random yaw from 0 to
        // 360 and zero pitch. For example, a block at 10, 64, -3 gives 10.5, 65, -2.5.
        entity.m_7678_(
                pos.m_123341_() + 0.5D,
                pos.m_123342_() + 1.0D,
                pos.m_123343_() + 0.5D,
                level.f_46441_.m_188501_() * 360.0F,
                0.0F
        );
        // The cast holds because the client branch has already returned. If m_7967_ refuses the
        // entity, the syringe is not used up.
        if (!((ServerLevel) level).m_7967_(entity)) {
            return InteractionResult.FAIL;
        }

        // One syringe is used per successful clone, unless m_150110_().f_35937_ is set for the
        // player.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        level.m_5594_(null, pos, SoundEvents.f_11736_, SoundSource.BLOCKS, 0.6f, 1.6f);

        return InteractionResult.CONSUME;
    }
}
