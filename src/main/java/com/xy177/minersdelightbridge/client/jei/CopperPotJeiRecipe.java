/*
 * Turns one cooking-pot recipe into a JEI recipe wrapper. of builds four padded input lists and
 * three outputs, and getIngredients hands both to JEI. drawInfo draws a time icon and an
 * experience icon, and getTooltipStrings answers hovers over those same rectangles. Results that
 * have a cup conversion are shown doubled and served in a copper cup.
 */
package com.xy177.minersdelightbridge.client.jei;

import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.wdcftgg.farmersdelightlegacy.common.tile.TileEntityCookingPot;
import com.xy177.minersdelightbridge.registry.ModItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.ingredients.VanillaTypes;
import mezz.jei.api.recipe.IRecipeWrapper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

public final class CopperPotJeiRecipe implements IRecipeWrapper {
    private static final ResourceLocation COOKING_POT_TEXTURE = new ResourceLocation("farmersdelight", "textures/gui/cooking_pot.png");
    private final List<List<ItemStack>> inputs;
    private final List<ItemStack> outputs;
    private final int cookingTime;
    private final float experience;

    private CopperPotJeiRecipe(List<List<ItemStack>> inputs, List<ItemStack> outputs, int cookingTime, float experience) {
        this.inputs = inputs; this.outputs = outputs; this.cookingTime = cookingTime; this.experience = experience;
    }

    public static CopperPotJeiRecipe of(CookingPotRecipe recipe) {
        List<List<ItemStack>> inputs = new ArrayList<>();
        for (CookingPotRecipe.IngredientEntry ingredient : recipe.getIngredients()) inputs.add(getDisplayStacks(ingredient));
        while (inputs.size() < 4) inputs.add(Collections.singletonList(ItemStack.field_190927_a));

        ItemStack result = recipe.getResultStack().func_77946_l();
        Item cupItem = ModItems.getCupConversion(result.func_77973_b());
        ItemStack container;
        if (cupItem != null) {
            // The cup form doubles the count: a result of 3 becomes 6 cup items. Any tag on the
            // result is carried onto the new stack.
            ItemStack cupResult = new ItemStack(cupItem, result.func_190916_E() * 2);
            if (result.func_77942_o()) cupResult.func_77982_d(result.func_77978_p().func_74737_b());
            result = cupResult;
            container = new ItemStack(ModItems.COPPER_CUP);
        } else {
            // Without a cup conversion, the serving container comes from the cooking pot's own
            // inference. That inference is given the recipe's declared container and whether the
            // recipe defines none.
            container = TileEntityCookingPot.inferServingContainerForMeal(result, recipe.getOutputContainer(), !recipe.hasContainerDefinition());
        }

        // Output order is the container first, then the same result twice; JEI receives them as
        // positions 0, 1 and 2.
        List<ItemStack> outputs = new ArrayList<>(3);
        // An empty container is stored as the shared empty stack rather than as its own instance.
        outputs.add(container.func_190926_b() ? ItemStack.field_190927_a : container.func_77946_l());
        outputs.add(result.func_77946_l());
        outputs.add(result.func_77946_l());
        // Cook time is cut to 80% and truncated, with a floor of 1: 200 ticks becomes 160, and 1
        // tick becomes 0, which is raised to 1.
        return new CopperPotJeiRecipe(inputs, outputs, Math.max(1, (int) (recipe.getCookTime() * 0.8F)), recipe.getExperience());
    }

    @Override public void getIngredients(IIngredients ingredients) { ingredients.setInputLists(VanillaTypes.ITEM, inputs); ingredients.setOutputs(VanillaTypes.ITEM, outputs); }

    @Override public void drawInfo(Minecraft minecraft, int recipeWidth, int recipeHeight, int mouseX, int mouseY) {
        minecraft.func_110434_K().func_110577_a(COOKING_POT_TEXTURE);
        // Draws the 8×11 time icon at (58,4) from texture position (176,32). The 9×9 experience
        // icon at (57,23) appears only when experience is positive, matching the tooltip check
        // below.
        Gui.func_146110_a(58, 4, 176.0F, 32.0F, 8, 11, 256.0F, 256.0F);
        if (this.experience > 0.0F) Gui.func_146110_a(57, 23, 176.0F, 43.0F, 9, 9, 256.0F, 256.0F);
    }

    @Override public List<String> getTooltipStrings(int mouseX, int mouseY) {
        // Converts ticks to whole seconds with a minimum of 1: 160 ticks shows 8, and 10 ticks
        // gives 0, which is shown as 1. The hit box spans x 58–66 and y 4–15 inclusive, over the
        // drawn time icon.
        if (mouseX >= 58 && mouseX <= 66 && mouseY >= 4 && mouseY <= 15) return Collections.singletonList(I18n.func_135052_a("farmersdelight.jei.cooking.time", Math.max(1, this.cookingTime / 20)));
        // Only answers when experience is positive, so hovering the blank spot where no icon is
        // drawn shows nothing.
        if (this.experience > 0.0F && mouseX >= 57 && mouseX <= 66 && mouseY >= 23 && mouseY <= 32) return Collections.singletonList(I18n.func_135052_a("farmersdelight.jei.cooking.experience", this.experience));
        return Collections.emptyList();
    }

    /**
     * Chooses display stacks in priority order: the entry's own display stacks, then its single
     * item, then every ore dictionary match. The list returned is never empty.
     */
    private static List<ItemStack> getDisplayStacks(CookingPotRecipe.IngredientEntry ingredient) {
        List<ItemStack> stacks = new ArrayList<>();
        if (!ingredient.getDisplayStacks().isEmpty()) {
            for (ItemStack stack : ingredient.getDisplayStacks()) stacks.add(stack.func_77946_l());
        } else if (ingredient.getItem() != null) {
            // Wildcard metadata is shown as variant 0.
            int metadata = ingredient.getMetadata() == OreDictionary.WILDCARD_VALUE ? 0 : ingredient.getMetadata();
            stacks.add(new ItemStack(ingredient.getItem(), 1, metadata));
        } else if (ingredient.getOreDictName() != null) {
            for (ItemStack stack : OreDictionary.getOres(ingredient.getOreDictName())) stacks.add(stack.func_77946_l());
        }
        // Falls back to one empty stack, for example when the ore name has no registered ores, so
        // the slot still gets a list.
        if (stacks.isEmpty()) stacks.add(ItemStack.field_190927_a);
        return stacks;
    }
}
