// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTBase: one NBT value.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();

    @Override
    public boolean equals(Object other) {
        // Equality goes by toString, so a compound's insertion order matters, whereas the game's
        // compounds compare their entries regardless of order.
        return other instanceof NBTBase && other.getClass() == getClass() && toString().equals(other.toString());
    }

    @Override public int hashCode() { return toString().hashCode(); }
}
