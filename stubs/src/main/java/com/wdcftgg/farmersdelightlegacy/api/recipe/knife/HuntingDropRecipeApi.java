// Stand-in for Farmer's Delight Legacy's hunting drop API: registers knife hunting drops with their JEI display data.
package com.wdcftgg.farmersdelightlegacy.api.recipe.knife;

import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.HuntingDropRecipeManager;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class HuntingDropRecipeApi {
    private HuntingDropRecipeApi() {
    }

    /**
     * Adds a hunting drop shown in JEI for {@code entityId}; {@code tool} null means any knife.
     * False, with nothing added, for a missing or taken id, no matcher or no outputs.
     */
    public static boolean registerRecipeAdvanceJei(String id, HuntingDropRecipeManager.HuntingTargetMatcher matcher,
                                                   List<HuntingDropOutput> outputs, boolean requiresBurning,
                                                   @Nullable ResourceLocation entityId, @Nullable ItemStack tool,
                                                   @Nullable List<String> displayTexts) {
        if (id == null || id.isEmpty() || matcher == null || outputs == null || outputs.isEmpty()) {
            return false;
        }
        return HuntingDropRecipeManager.addRecipe(new HuntingDropRecipeManager.HuntingDropRecipe(
                id, matcher, outputs, requiresBurning, entityId, tool, displayTexts));
    }
}
