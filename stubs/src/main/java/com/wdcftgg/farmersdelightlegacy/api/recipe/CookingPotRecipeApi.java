// Stand-in for Farmer's Delight Legacy's cooking pot recipe API: recipes from ingredient strings.
package com.wdcftgg.farmersdelightlegacy.api.recipe;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;

import java.util.List;

import net.minecraft.item.ItemStack;

public final class CookingPotRecipeApi {
    public static boolean registerRecipe(String id, String[] ingredients, ItemStack output, int cookTime, float experience) {
        return registerRecipe(id, ingredients, output, null, cookTime, experience);
    }

    /** A recipe whose meal is served in {@code container}; false, with nothing added, for an ingredient naming nothing. */
    public static boolean registerRecipe(String id, String[] ingredients, ItemStack output, ItemStack container,
                                         int cookTime, float experience) {
        List<CookingPotRecipe.IngredientEntry> entries = CookingPotRecipe.IngredientEntry.parseAll(ingredients);
        return entries != null
                && CookingPotRecipeManager.getRecipes().add(new CookingPotRecipe(entries, output, container, cookTime, experience));
    }
}
