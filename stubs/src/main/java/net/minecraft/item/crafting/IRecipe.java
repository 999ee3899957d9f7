// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.IRecipe: a crafting recipe in Forge's recipe registry.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Lacks matches and crafting methods.
 */
public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
    ItemStack func_77571_b();

    NonNullList<Ingredient> func_192400_c();
}
