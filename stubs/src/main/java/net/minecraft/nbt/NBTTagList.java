// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagList: a list of NBT values of one type.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte tagType;

    public void func_74742_a(NBTBase tag) {
        if (tags.isEmpty()) tagType = tag.func_74732_a();
        else if (tag.func_74732_a() != tagType) return;
        tags.add(tag);
    }

    public int func_74745_c() { return tags.size(); }
    public boolean func_82582_d() { return tags.isEmpty(); }
    public int func_150303_d() { return tagType; }
    /**
     * An index out of range gives a new empty compound here, while Minecraft gives an end tag.
     */
    public NBTBase func_179238_g(int index) { return index >= 0 && index < tags.size() ? tags.get(index) : new NBTTagCompound(); }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = func_179238_g(index);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    @Override public byte func_74732_a() { return 9; }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : tags) copy.func_74742_a(tag.func_74737_b());
        return copy;
    }

    @Override public String toString() { return tags.toString(); }
}
