// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.Enchantment: an enchantment kind with its numeric id.
package net.minecraft.enchantment;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Enchantment {
    private static final Map<Integer, Enchantment> BY_ID = new HashMap<Integer, Enchantment>();

    private final int id;
    private final String name;

    public Enchantment(int id, String name) {
        this.id = id;
        this.name = name;
        BY_ID.put(id, this);
    }

    public static int func_185258_b(Enchantment enchantment) { return enchantment.id; }
    @Nullable public static Enchantment func_185262_c(int id) { return BY_ID.get(id); }

    @Override public String toString() { return name; }
}
