// Stand-in for Minecraft 1.12.2's net.minecraft.util.SoundCategory.
package net.minecraft.util;

/**
 * Minecraft has more categories than these five.
 */
public enum SoundCategory { MASTER, BLOCKS, PLAYERS, NEUTRAL, AMBIENT }
