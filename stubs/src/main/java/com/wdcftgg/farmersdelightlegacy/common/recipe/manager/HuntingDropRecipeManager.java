// Stand-in for Farmer's Delight Legacy's hunting drop manager: what a mob killed with a knife drops, kept in order.
package com.wdcftgg.farmersdelightlegacy.common.recipe.manager;

import com.wdcftgg.farmersdelightlegacy.api.recipe.knife.HuntingDropOutput;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

public final class HuntingDropRecipeManager {
    private static final List<HuntingDropRecipe> RECIPES = new ArrayList<HuntingDropRecipe>();

    public static List<HuntingDropRecipe> getRecipes() {
        return RECIPES;
    }

    public interface HuntingTargetMatcher {
        boolean matches(EntityLivingBase entity);
    }

    public static final class HuntingDropRecipe {
        private final String id;
        private final List<HuntingDropOutput> outputs;
        private final boolean requiresBurning;
        private final ResourceLocation entityId;

        public HuntingDropRecipe(String id, List<HuntingDropOutput> outputs, boolean requiresBurning, ResourceLocation entityId) {
            this.id = id;
            this.outputs = outputs;
            this.requiresBurning = requiresBurning;
            this.entityId = entityId;
        }

        public String getId() { return id; }
        public List<HuntingDropOutput> getOutputs() { return outputs; }
        public boolean requiresBurning() { return requiresBurning; }
        public ResourceLocation getEntityId() { return entityId; }
    }
}
