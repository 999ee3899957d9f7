// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTPrimitive: a numeric NBT value.
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
    /** Stand-in extra: the value as a number, for the typed getters. */
    public abstract Number number();
}
