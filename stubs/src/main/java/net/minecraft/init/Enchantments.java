// Stand-in for Minecraft 1.12.2's net.minecraft.init.Enchantments: the two enchantments drops read.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
    public static final Enchantment field_185308_t = new Enchantment(35, "fortune");
}
