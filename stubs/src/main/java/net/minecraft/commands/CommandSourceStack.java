// Stands in for the game's CommandSourceStack: who runs a command, where, and with what permission.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final Player player;
    private final ServerLevel level;
    private final int permissionLevel;

    public CommandSourceStack(Player player, ServerLevel level, int permissionLevel) {
        this.player = player;
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    // hasPermission
    public boolean m_6761_(int level) {
        return level <= permissionLevel;
    }

    // sendFailure
    public void m_81352_(Component message) {
        player.m_213846_(Component.m_237113_("").m_7220_(message).m_130940_(ChatFormatting.RED));
    }

    // sendSuccess; with no other players, broadcast changes nothing
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        player.m_213846_(message.get());
    }

    public ServerLevel getLevel() {
        return level;
    }
}
