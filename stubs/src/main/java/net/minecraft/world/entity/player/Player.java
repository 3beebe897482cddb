// Stand-in for the game's Player: abilities, inventory, and the messages the console prints.
package net.minecraft.world.entity.player;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    /** The horizontal way the player looks. */
    public Direction facing = Direction.NORTH;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.EMPTY;
    }

    public void m_36176_(ItemStack stack, boolean includeThrowerName) {
        // Only prints the stack, where the game throws an item entity into the level.
        System.out.println("[drop] " + stack);
    }

    public void m_213846_(Component message) {
        m_5661_(message, false);
    }

    public void m_5661_(Component message, boolean actionBar) {
        ChatFormatting color = message instanceof MutableComponent styled ? styled.getColor() : null;
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + (color == null ? "" : "[" + color.name().toLowerCase() + "] ") + message.getString());
    }
}
