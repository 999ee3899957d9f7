// Stand-in for Farmer's Delight Legacy's cooking pot recipe manager: the registered recipes, in order, and the lookup by inputs.
package com.wdcftgg.farmersdelightlegacy.common.recipe.manager;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public final class CookingPotRecipeManager {
    private static final List<CookingPotRecipe> RECIPES = new ArrayList<CookingPotRecipe>();

    public static List<CookingPotRecipe> getRecipes() {
        return RECIPES;
    }

    public static CookingPotRecipe findRecipe(List<ItemStack> inputs) {
        for (CookingPotRecipe recipe : RECIPES) if (recipe.matches(inputs)) return recipe;
        return null;
    }
}
