// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagDouble: one double value.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTPrimitive {
    private final double data;

    public NBTTagDouble(double data) { this.data = data; }

    public double func_150286_g() { return data; }
    @Override public byte func_74732_a() { return 6; }
    @Override public NBTBase func_74737_b() { return new NBTTagDouble(data); }
    @Override public Number number() { return data; }
    @Override public String toString() { return String.valueOf(data) + "6"; }
}
