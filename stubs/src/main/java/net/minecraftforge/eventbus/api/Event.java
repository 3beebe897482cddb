// Stand-in for Forge 47's Event: the base of every event, dispatched by NeoForged's bus.
package net.minecraftforge.eventbus.api;

public abstract class Event extends net.neoforged.bus.api.Event {
}
