// Stand-in for Forge 47's AttackEntityEvent: posted when the player left-clicks an entity; cancelled, no attack.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.neoforged.bus.api.ICancellableEvent;

public class AttackEntityEvent extends LivingEvent implements ICancellableEvent {
    private final Entity target;

    public AttackEntityEvent(Player player, Entity target) {
        super(player);
        this.target = target;
    }

    @Override
    public Player getEntity() {
        return (Player) super.getEntity();
    }

    public Entity getTarget() {
        return target;
    }
}
