// Stand-in for the game's Direction.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST;

    public Direction m_122424_() {
        return values()[ordinal() ^ 1];
    }

    /** The next horizontal direction clockwise seen from above; vertical ones stay. */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> this;
        };
    }

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
