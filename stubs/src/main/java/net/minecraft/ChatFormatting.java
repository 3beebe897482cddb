// Stands in for the game's net.minecraft.ChatFormatting (the game is not served here).
package net.minecraft;

public enum ChatFormatting {
    AQUA, GRAY, RED
}
