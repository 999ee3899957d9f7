// Stand-in for Farmer's Delight Legacy's cutting board recipe: inputs, the tools that cut them, outputs with chances.
package com.wdcftgg.farmersdelightlegacy.common.recipe;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public final class CuttingBoardRecipe {
    private final String id;
    private final List<CookingPotRecipe.IngredientEntry> inputs;
    private final List<CookingPotRecipe.IngredientEntry> tools;
    private final List<ItemStack> outputs;
    private final float[] chances;

    /** {@code tools} empty means any knife; {@code chances[i]} is the chance of {@code outputs[i]}. */
    public CuttingBoardRecipe(String id, List<CookingPotRecipe.IngredientEntry> inputs,
                              List<CookingPotRecipe.IngredientEntry> tools, List<ItemStack> outputs, float[] chances) {
        this.id = id;
        this.inputs = Collections.unmodifiableList(new ArrayList<CookingPotRecipe.IngredientEntry>(inputs));
        this.tools = Collections.unmodifiableList(new ArrayList<CookingPotRecipe.IngredientEntry>(tools));
        List<ItemStack> copies = new ArrayList<ItemStack>();
        for (ItemStack output : outputs) {
            copies.add(output.func_77946_l());
        }
        this.outputs = Collections.unmodifiableList(copies);
        this.chances = chances.clone();
    }

    public String getId() { return id; }

    /** Any one of these is what is cut. */
    public List<CookingPotRecipe.IngredientEntry> getInputs() { return inputs; }

    /** The tools that cut it; empty when any knife does. */
    public List<CookingPotRecipe.IngredientEntry> getTools() { return tools; }

    public boolean requiresKnife() { return tools.isEmpty(); }

    /** The outputs, each rolled with its chance from {@link #getChance(int)}. */
    public List<ItemStack> getOutputs() { return outputs; }

    public float getChance(int outputIndex) { return chances[outputIndex]; }

    public boolean matchesInput(ItemStack stack) {
        for (CookingPotRecipe.IngredientEntry entry : inputs) {
            if (entry.matches(stack)) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesTool(ItemStack tool) {
        if (tools.isEmpty()) {
            return ItemKnife.isKnife(tool);
        }
        for (CookingPotRecipe.IngredientEntry entry : tools) {
            if (entry.matches(tool)) {
                return true;
            }
        }
        return false;
    }
}
