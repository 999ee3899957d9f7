// Stand-in for Farmer's Delight Legacy's hunting drop API: registers knife hunting drops with their JEI display data.
package com.wdcftgg.farmersdelightlegacy.api.recipe.knife;

import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.HuntingDropRecipeManager;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class HuntingDropRecipeApi {
    /** Adds a hunting drop shown in JEI for {@code entityId}; the matcher, tool and texts only matter to a real hunt. */
    public static boolean registerRecipeAdvanceJei(String id, HuntingDropRecipeManager.HuntingTargetMatcher matcher,
            List<HuntingDropOutput> outputs, boolean requiresBurning, ResourceLocation entityId, ItemStack tool,
            List<String> displayTexts) {
        return HuntingDropRecipeManager.getRecipes()
                .add(new HuntingDropRecipeManager.HuntingDropRecipe(id, outputs, requiresBurning, entityId));
    }
}
