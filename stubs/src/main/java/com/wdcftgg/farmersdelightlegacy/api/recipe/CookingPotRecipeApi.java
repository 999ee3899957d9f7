// Stand-in for Farmer's Delight Legacy's cooking pot recipe API: recipes from ingredient strings.
package com.wdcftgg.farmersdelightlegacy.api.recipe;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public final class CookingPotRecipeApi {
    /** The pot has six input slots. */
    private static final int MAX_INGREDIENTS = 6;

    private CookingPotRecipeApi() {
    }

    /** A recipe whose meal is served in the meal's own container. */
    public static boolean registerRecipe(String id, String[] ingredients, ItemStack output, int cookTime, float experience) {
        return register(id, ingredients, output, null, cookTime, experience);
    }

    /** A recipe whose meal is served in {@code container} (empty: served without one). */
    public static boolean registerRecipe(String id, String[] ingredients, ItemStack output, ItemStack container,
                                         int cookTime, float experience) {
        return register(id, ingredients, output, container == null ? ItemStack.field_190927_a : container, cookTime, experience);
    }

    // False, with nothing added, for a missing or taken id, no ingredients, more than six, an
    // ingredient string naming nothing, or an empty output.
    private static boolean register(String id, String[] ingredients, ItemStack output, @Nullable ItemStack container,
                                    int cookTime, float experience) {
        if (id == null || id.isEmpty() || ingredients == null || ingredients.length == 0
                || ingredients.length > MAX_INGREDIENTS || output == null || output.func_190926_b()) {
            return false;
        }
        List<CookingPotRecipe.IngredientEntry> entries = new ArrayList<CookingPotRecipe.IngredientEntry>();
        for (String ingredient : ingredients) {
            CookingPotRecipe.IngredientEntry entry = CookingPotRecipe.IngredientEntry.parse(ingredient);
            if (entry == null) {
                return false;
            }
            entries.add(entry);
        }
        return CookingPotRecipeManager.addRecipe(
                new CookingPotRecipe(id, entries, output, container, Math.max(1, cookTime), Math.max(0.0F, experience)));
    }
}
