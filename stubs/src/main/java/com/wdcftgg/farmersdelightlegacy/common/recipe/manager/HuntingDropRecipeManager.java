// Stand-in for Farmer's Delight Legacy's hunting drop manager: what a mob killed with a knife drops, kept in order.
package com.wdcftgg.farmersdelightlegacy.common.recipe.manager;

import com.wdcftgg.farmersdelightlegacy.api.recipe.knife.HuntingDropOutput;
import com.wdcftgg.farmersdelightlegacy.common.item.ItemKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public final class HuntingDropRecipeManager {
    private static final List<HuntingDropRecipe> RECIPES = new ArrayList<HuntingDropRecipe>();

    private HuntingDropRecipeManager() {
    }

    /** Adds a recipe; false when its id is taken. */
    public static boolean addRecipe(HuntingDropRecipe recipe) {
        for (HuntingDropRecipe existing : RECIPES) {
            if (existing.getId().equals(recipe.getId())) {
                return false;
            }
        }
        RECIPES.add(recipe);
        return true;
    }

    /** Every hunting drop recipe, in registration order. */
    public static List<HuntingDropRecipe> getRecipes() {
        return Collections.unmodifiableList(RECIPES);
    }

    /** Which killed entities a recipe applies to. */
    @FunctionalInterface
    public interface HuntingTargetMatcher {
        boolean matches(EntityLivingBase entity);
    }

    /** One hunting drop recipe with what JEI shows for it. */
    public static final class HuntingDropRecipe {
        private final String id;
        private final HuntingTargetMatcher matcher;
        private final List<HuntingDropOutput> outputs;
        private final boolean requiresBurning;
        private final ResourceLocation entityId;
        private final ItemStack tool;
        private final List<String> displayTexts;

        /** {@code tool} null means any knife. */
        public HuntingDropRecipe(String id, HuntingTargetMatcher matcher, List<HuntingDropOutput> outputs,
                                 boolean requiresBurning, @Nullable ResourceLocation entityId, @Nullable ItemStack tool,
                                 @Nullable List<String> displayTexts) {
            this.id = id;
            this.matcher = matcher;
            this.outputs = Collections.unmodifiableList(new ArrayList<HuntingDropOutput>(outputs));
            this.requiresBurning = requiresBurning;
            this.entityId = entityId;
            this.tool = tool == null || tool.func_190926_b() ? null : tool.func_77946_l();
            this.displayTexts = displayTexts == null ? Collections.<String>emptyList()
                    : Collections.unmodifiableList(new ArrayList<String>(displayTexts));
        }

        public String getId() { return id; }
        public List<HuntingDropOutput> getOutputs() { return outputs; }
        public boolean requiresBurning() { return requiresBurning; }
        @Nullable public ResourceLocation getEntityId() { return entityId; }
        /** The tool that must be used, or null when any knife does. */
        @Nullable public ItemStack getTool() { return tool == null ? null : tool.func_77946_l(); }
        public List<String> getDisplayTexts() { return displayTexts; }

        /** True when {@code entity}, killed with {@code weapon}, gets these drops. */
        public boolean matches(EntityLivingBase entity, ItemStack weapon) {
            if (!matcher.matches(entity) || (requiresBurning && !entity.func_70027_ad())) {
                return false;
            }
            return tool == null ? ItemKnife.isKnife(weapon) : ItemStack.func_179545_c(tool, weapon);
        }
    }
}
