// Stand-in for Minecraft 1.12.2's net.minecraft.enchantment.Enchantment: an enchantment kind with its numeric id.
package net.minecraft.enchantment;

public class Enchantment {
    private final int id;
    private final String name;

    public Enchantment(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static int func_185258_b(Enchantment enchantment) { return enchantment.id; }

    @Override public String toString() { return name; }
}
