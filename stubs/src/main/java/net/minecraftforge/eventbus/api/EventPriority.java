// Stand-in for Forge 47's EventPriority: the order listeners run in, as NeoForged's bus has it.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
