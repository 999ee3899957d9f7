package com.xy177.minersdelightbridge.client.jei;

import com.xy177.minersdelightbridge.BridgeConstants;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.gui.IGuiItemStackGroup;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

/**
 * Shows copper pot recipes on a cut of the copper pot GUI texture. The cut starts at (29, 16) of
 * the texture, so a GUI position (x, y) is (x - 29, y - 16) in the recipe view; with that origin
 * the arrow sits at (49, 11) and the clock CopperPotJeiRecipe draws at (58, 4) sits on its upper edge.
 */
public final class CopperPotRecipeCategory implements IRecipeCategory<CopperPotJeiRecipe> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("miners_delight", "textures/gui/copper_pot.png");
    private static final int CUT_U = 29;
    private static final int CUT_V = 16;
    // Covers the 2x2 input grid, the arrow, the meal, container and result slots, and no more.
    private static final int CUT_WIDTH = 113;
    /**
     * The cut covers texture x 29 to 141 and y 16 to 73 (29 + 113 = 142, 16 + 58 = 74, both
     * exclusive).
     */
    private static final int CUT_HEIGHT = 58;

    // Slot indexes in the layout: inputs 0-3, then the outputs in CopperPotJeiRecipe order.
    private static final int INPUT_COUNT = 4;
    private static final int CONTAINER_SLOT = 4;
    private static final int MEAL_SLOT = 5;
    private static final int RESULT_SLOT = 6;

    private final IDrawable background;

    public CopperPotRecipeCategory(IGuiHelper guiHelper) {
        // JEI sizes the recipe view from this drawable, so slots placed past 113 by 58 fall
        // outside it.
        this.background = guiHelper.createDrawable(TEXTURE, CUT_U, CUT_V, CUT_WIDTH, CUT_HEIGHT);
    }

    @Override
    public String getUid() {
        // Must match the UID the plugin registers recipes and catalysts under, or they reach no
        // category.
        return CopperPotJeiPlugin.UID;
    }

    @Override
    public String getTitle() {
        return I18n.func_135052_a("miners_delight_bridge.jei.cooking");
    }

    @Override
    public String getModName() {
        return BridgeConstants.NAME;
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public void setRecipe(IRecipeLayout recipeLayout, CopperPotJeiRecipe recipeWrapper, IIngredients ingredients) {
        IGuiItemStackGroup stacks = recipeLayout.getItemStacks();

        // The 2x2 input grid of CopperPotContainer, slots at (40, 18) 18 pixels apart.
        for (int i = 0; i < INPUT_COUNT; ++i) {
            // i runs left to right, then down: i = 3 is GUI (58, 36), which becomes (28, 19) in
            // the view.
            stacks.init(i, true, slotX(40 + (i % 2) * 18), slotY(18 + (i / 2) * 18));
        }

        // All three outputs are output slots, so set(ingredients) fills them in output order:
        // container, meal, result.
        stacks.init(CONTAINER_SLOT, false, slotX(83), slotY(56));
        // GUI (115, 28) becomes (85, 11). It is the only output off the bottom row, so it sits
        // above the result at y 56.
        stacks.init(MEAL_SLOT, false, slotX(115), slotY(28));
        stacks.init(RESULT_SLOT, false, slotX(115), slotY(56));

        // Inputs 0 to 3 take the inputs in order. Changing any index constant changes which stack
        // lands in which slot.
        stacks.set(ingredients);
    }

    /**
     * JEI draws an item one pixel inside the position given to init, so a slot is placed one pixel
     * up and left of its GUI item position, less the cut origin.
     */
    private static int slotX(int guiX) {
        // Example: GUI x 40 gives 40 - 1 - 29 = 10, the x the first input slot ends up at.
        return guiX - 1 - CUT_U;
    }

    private static int slotY(int guiY) {
        return guiY - 1 - CUT_V;
    }
}
