// Stand-in for Farmer's Delight Legacy's cooking pot recipe manager: the registered recipes, in order, and the lookup by inputs.
package com.wdcftgg.farmersdelightlegacy.common.recipe.manager;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;

public final class CookingPotRecipeManager {
    private static final Map<String, CookingPotRecipe> RECIPES = new LinkedHashMap<String, CookingPotRecipe>();

    private CookingPotRecipeManager() {
    }

    /** Adds a recipe; false when its id is taken. */
    public static boolean addRecipe(CookingPotRecipe recipe) {
        if (RECIPES.containsKey(recipe.getId())) {
            return false;
        }
        RECIPES.put(recipe.getId(), recipe);
        return true;
    }

    /** Every recipe, in registration order. */
    public static List<CookingPotRecipe> getRecipes() {
        return Collections.unmodifiableList(new ArrayList<CookingPotRecipe>(RECIPES.values()));
    }

    /** The first recipe whose ingredients pair up with the non-empty inputs, or null. */
    @Nullable
    public static CookingPotRecipe findRecipe(List<ItemStack> inputs) {
        for (CookingPotRecipe recipe : RECIPES.values()) {
            if (recipe.matches(inputs)) {
                return recipe;
            }
        }
        return null;
    }
}
