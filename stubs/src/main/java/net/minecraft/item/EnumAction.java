// Stand-in for Minecraft 1.12.2's net.minecraft.item.EnumAction.
package net.minecraft.item;

/**
 * Lacks vanilla's BLOCK and BOW.
 */
public enum EnumAction { NONE, EAT, DRINK }
