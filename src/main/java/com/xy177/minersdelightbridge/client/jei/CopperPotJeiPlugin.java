/*
 * Builds the JEI view for the copper pot from the cooking-pot recipe list: each recipe is wrapped
 * by CopperPotJeiRecipe.of and filed under one category. That category is then tied to the copper
 * pot block, a clickable area on CopperPotGui and recipe transfer from CopperPotContainer. Every
 * registration uses the same UID, so changing it in one call only would separate the recipes from
 * their category, catalyst or click area.
 */
package com.xy177.minersdelightbridge.client.jei;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.xy177.minersdelightbridge.client.gui.CopperPotGui;
import com.xy177.minersdelightbridge.gui.CopperPotContainer;
import com.xy177.minersdelightbridge.registry.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;

import net.minecraft.item.ItemStack;

@JEIPlugin
public final class CopperPotJeiPlugin implements IModPlugin {
    public static final String UID = "miners_delight.cooking";

    @Override public void registerCategories(IRecipeCategoryRegistration registry) { registry.addRecipeCategories(new CopperPotRecipeCategory(registry.getJeiHelpers().getGuiHelper())); }

    @Override public void register(IModRegistry registry) {
        List<CopperPotJeiRecipe> recipes = new ArrayList<>();
        // Recipes with more than four ingredients are dropped, because the wrapper shows exactly
        // four input slots; a five-ingredient recipe never appears here.
        for (CookingPotRecipe recipe : CookingPotRecipeManager.getRecipes()) if (recipe.getIngredients().size() <= 4) recipes.add(CopperPotJeiRecipe.of(recipe));
        registry.addRecipes(recipes, UID);
        registry.addRecipeCatalyst(new ItemStack(ModBlocks.COPPER_POT), UID);
        registry.addRecipeClickArea(CopperPotGui.class, 78, 28, 28, 15, UID);
        // Arguments follow JEI's order: recipe slots start at 0 (4 slots, so 0–3), and player
        // inventory slots start at 7 (36 slots, so 7–42).
        registry.getRecipeTransferRegistry().addRecipeTransferHandler(CopperPotContainer.class, UID, 0, 4, 7, 36);
    }
}
