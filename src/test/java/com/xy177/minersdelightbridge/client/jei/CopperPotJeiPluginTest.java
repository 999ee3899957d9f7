/*
 * Checks what the copper pot JEI plugin registers with the JEI host after boot: category title,
 * catalyst, click area, transfer handler and recipe count. It then checks the slot layout,
 * tooltips and drawn clock of single recipes. Slot indexes follow CopperPotRecipeCategory: 0 to 3
 * are inputs, 4 the container, 5 the meal and 6 the result.
 */
package com.xy177.minersdelightbridge.client.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.registry.ModBlocks;
import com.xy177.minersdelightbridge.registry.ModItems;

import java.util.Collections;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.HostLauncher;
import standin.JeiHost;

class CopperPotJeiPluginTest {
    /**
     * Lays out each recipe and compares the item in slot 6, the result slot. If none matches, it
     * throws an AssertionError naming the item.
     */
    private static Object recipeFor(Item result) {
        for (Object recipe : HostLauncher.jei.recipes(CopperPotJeiPlugin.UID)) {
            if (((ItemStack) HostLauncher.jei.layOut(CopperPotJeiPlugin.UID, recipe).get(6).stacks.get(0)).func_77973_b() == result) return recipe;
        }
        throw new AssertionError(result);
    }

    @Test
    void theCopperPotCategoryShowsItsRecipesCatalystClickAreaAndTransfer() {
        GameHost.boot();
        JeiHost jei = HostLauncher.jei;
        assertEquals("Copper Pot", jei.categories.get(CopperPotJeiPlugin.UID).getTitle());
        assertEquals(Item.func_150898_a(ModBlocks.COPPER_POT), ((ItemStack) jei.catalysts.get(CopperPotJeiPlugin.UID).get(0)).func_77973_b());
        // The host records the registered click area and transfer handler as strings, and each
        // list must hold exactly one entry.
        assertEquals(Collections.singletonList("CopperPotGui 78,28 28x15 [miners_delight.cooking]"), jei.clickAreas);
        assertEquals(Collections.singletonList("CopperPotContainer miners_delight.cooking recipe 0+4 inventory 7+36"), jei.transferHandlers);
        assertEquals(32, jei.recipes(CopperPotJeiPlugin.UID).size());

        Object soup = recipeFor(ModItems.CAVE_SOUP_CUP);
        Map<Integer, JeiHost.Slot> slots = jei.layOut(CopperPotJeiPlugin.UID, soup);
        assertEquals(ModItems.CAVE_CARROT, ((ItemStack) slots.get(0).stacks.get(0)).func_77973_b());
        // Slot 0 sits at x 10 because slotX(40) is 40 - 1 - 29.
        assertEquals(10, slots.get(0).x);
        assertTrue(slots.get(3).input && !slots.get(4).input);
        assertEquals(ModItems.COPPER_CUP, ((ItemStack) slots.get(4).stacks.get(0)).func_77973_b());
        assertEquals(2, ((ItemStack) slots.get(5).stacks.get(0)).func_190916_E());
        // Tooltips depend on the mouse point: (60, 8) over the clock gives the cook time, and (60,
        // 25) gives the experience line.
        assertEquals(Collections.singletonList("Cooks in 8 seconds"), ((CopperPotJeiRecipe) soup).getTooltipStrings(60, 8));
        assertEquals(Collections.singletonList("1.0 experience"), ((CopperPotJeiRecipe) soup).getTooltipStrings(60, 25));
        // Gui.DRAWN records draw calls, so clearing it first leaves only what drawInfo drew; the
        // clock lands at 58,4, as the category comment places it.
        Gui.DRAWN.clear();
        ((CopperPotJeiRecipe) soup).drawInfo(Minecraft.func_71410_x(), 113, 58, 0, 0);
        assertTrue(Gui.DRAWN.contains("rect 58,4 uv 176,32 size 8x11"), Gui.DRAWN.toString());

        Map<Integer, JeiHost.Slot> takoyaki = jei.layOut(CopperPotJeiPlugin.UID, recipeFor(ModItems.TAKOYAKI));
        // The takoyaki container slot holds field_151054_z and its fourth input is filled. Bat
        // rolls leave input 2 and the container empty, so unused slots hold empty stacks rather
        // than being left out.
        assertEquals(net.minecraft.init.Items.field_151054_z, ((ItemStack) takoyaki.get(4).stacks.get(0)).func_77973_b());
        assertFalse(((ItemStack) takoyaki.get(3).stacks.get(0)).func_190926_b());
        Map<Integer, JeiHost.Slot> rolls = jei.layOut(CopperPotJeiPlugin.UID, recipeFor(ModItems.BAT_ROLLS));
        assertTrue(((ItemStack) rolls.get(2).stacks.get(0)).func_190926_b());
        assertTrue(((ItemStack) rolls.get(4).stacks.get(0)).func_190926_b());
    }
}
