// Stand-in for Forge 1.12.2's net.minecraftforge.oredict.OreIngredient: a recipe slot taking any stack of an ore name.
package net.minecraftforge.oredict;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;

public class OreIngredient extends Ingredient {
    private final NonNullList<ItemStack> ores;

    public OreIngredient(String ore) {
        super(new ItemStack[0]);
        this.ores = OreDictionary.getOres(ore);
    }

    @Override
    public ItemStack[] func_193365_a() { return ores.toArray(new ItemStack[0]); }

    @Override
    public boolean apply(@Nullable ItemStack input) {
        if (input == null) return false;
        for (ItemStack target : ores) if (OreDictionary.itemMatches(target, input, false)) return true;
        return false;
    }
}
