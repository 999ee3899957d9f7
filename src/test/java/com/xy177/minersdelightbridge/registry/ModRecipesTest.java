/*
 * Checks the recipes the bridge adds, against a booted game host. It looks up crafting entries by
 * name in the Forge recipe registry, including entries that depend on another mod's item, and
 * checks the runtime recipes handed to the Farmer's Delight managers, the furnace and the FutureMC
 * smoker. Each test boots the host before reading any registry. The runtime test checks exact list
 * sizes, so registering the runtime recipes twice would show up as larger counts. It marks
 * FutureMC as loaded only just before the optional compatibility step that fills the smoker.
 */
package com.xy177.minersdelightbridge.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.wdcftgg.farmersdelightlegacy.api.recipe.CuttingBoardRecipeApi;
import com.wdcftgg.farmersdelightlegacy.common.recipe.CookingPotRecipe;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.CampfireCookingRecipeManager;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.HuntingDropRecipeManager;
import com.xy177.minersdelightbridge.GameHost;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.registries.ForgeRegistry;
import org.junit.jupiter.api.Test;
import thedarkcolour.futuremc.recipe.furnace.SmokerRecipes;

class ModRecipesTest {
    /**
     * Looks up a recipe in the miners_delight namespace; a name with no registered recipe gives
     * null, which the skip test relies on.
     */
    private static IRecipe recipe(String name) {
        return ForgeRegistries.RECIPES.getValue(new ResourceLocation("miners_delight", name));
    }

    @Test
    void craftingRecipesHaveTheirOutputsAndIngredients() {
        GameHost.boot();
        IRecipe crate = recipe("cave_carrot_crate");
        assertEquals(Item.func_150898_a(ModBlocks.CAVE_CARROT_CRATE), crate.func_77571_b().func_77973_b());
        // A shaped recipe lists its ingredients row by row, so in the 3-wide crate grid index 8 is
        // row 2, column 2 (2 × 3 + 2), the last cell, and it must take a cave carrot.
        assertEquals(3, ((ShapedOreRecipe) crate).getRecipeWidth());
        assertTrue(crate.func_192400_c().get(8).apply(new ItemStack(ModItems.CAVE_CARROT)));
        // The reverse recipe must hand back a stack of 9 carrots.
        assertEquals(9, recipe("cave_carrots_from_crate").func_77571_b().func_190916_E());
        IRecipe pot = recipe("copper_pot_from_water_cup");
        assertTrue(pot.func_192400_c().get(1).apply(new ItemStack(Items.field_151038_n)));
        assertTrue(pot.func_192400_c().get(4).apply(new ItemStack(ModItems.WATER_CUP)));
        // Index 0 matching the empty stack means that cell of the pot pattern is left blank.
        assertTrue(pot.func_192400_c().get(0).apply(ItemStack.field_190927_a));
        // The fourth ingredient must take either baked tentacles or the vanilla block, but raw
        // tentacles must not match.
        Ingredient tentaclesOrMushroom = recipe("cave_hamburger").func_192400_c().get(3);
        assertTrue(tentaclesOrMushroom.apply(new ItemStack(ModItems.BAKED_TENTACLES)));
        assertTrue(tentaclesOrMushroom.apply(new ItemStack(Blocks.field_150338_P)));
        assertFalse(tentaclesOrMushroom.apply(new ItemStack(ModItems.TENTACLES)));
        // A size check on the ingredient list catches a dropped or doubled entry.
        assertEquals(7, recipe("crunchy_bar").func_192400_c().size());
        assertTrue(recipe("vegan_steak_and_potatoes") != null);
    }

    @Test
    void recipesNeedingAMissingModItemAreSkippedUntilItIsThere() {
        GameHost.boot();
        // At boot neither recipe exists, because an item they need is not registered yet.
        assertNull(recipe("nutritional_bar"));
        assertNull(recipe("glazed_arachnid_limbs"));
        // Registering FutureMC's honey bottle supplies what the nutritional bar needs; the
        // arachnid limbs recipe must still be missing afterwards, so it depends on more than this
        // item.
        Item honey = new Item().setRegistryName("futuremc", "honey_bottle");
        ForgeRegistries.ITEMS.register(honey);
        // A separate registry collects this second pass, so the lookups below see only what this
        // pass registered.
        ForgeRegistry<IRecipe> fresh = new ForgeRegistry<IRecipe>(IRecipe.class);
        ModRecipes.registerCraftingRecipes(new RegistryEvent.Register<IRecipe>(fresh));
        IRecipe bar = fresh.getValue(new ResourceLocation("miners_delight", "nutritional_bar"));
        // The bar yields 4, and ingredient index 6 is where the honey bottle must fit.
        assertEquals(4, bar.func_77571_b().func_190916_E());
        assertTrue(bar.func_192400_c().get(6).apply(new ItemStack(honey)));
        assertNull(fresh.getValue(new ResourceLocation("miners_delight", "glazed_arachnid_limbs")));
    }

    @Test
    void runtimeRecipesGoThroughFarmersDelightOnceAndFutureMcSmokesArthropods() {
        GameHost.boot();
        // Registers smelting, campfire, cooking pot, cutting and hunting-drop recipes; the counts
        // checked next are exact, so each group must have been added once.
        ModRecipes.registerRuntimeRecipes();
        assertEquals(ModItems.COOKED_ARTHROPOD, FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(ModItems.ARTHROPOD)).func_77973_b());
        assertEquals(7, FurnaceRecipes.func_77602_a().func_77599_b().size());
        assertEquals(5, CampfireCookingRecipeManager.getRecipes().size());
        // Taking index 3 also pins the order in which campfire recipes are registered: that entry
        // must be the squid recipe, with the glow squid as its second input and a 600-tick cook.
        CampfireCookingRecipeManager.CampfireRecipe squid = CampfireCookingRecipeManager.getRecipes().get(3);
        assertEquals("miners_delight:baked_squid_campfire", squid.getId());
        assertEquals(ModItems.GLOW_SQUID, squid.getInputs().get(1).getItem());
        assertEquals(ModItems.BAKED_SQUID, squid.getOutput().func_77973_b());
        assertEquals(600, squid.getCookTime());
        assertEquals(38, CookingPotRecipeManager.getRecipes().size());
        // The mushrooms come in a different order from the copper pot tests (brown before red), so
        // the match must not depend on where the red mushroom sits.
        CookingPotRecipe soup = CookingPotRecipeManager.findRecipe(Arrays.asList(new ItemStack(ModItems.CAVE_CARROT),
                GameHost.stack("minecraft:brown_mushroom", 1), GameHost.stack("minecraft:red_mushroom", 1), GameHost.stack("minecraft:brown_mushroom", 1)));
        assertEquals(ModItems.CAVE_SOUP, soup.getResultStack().func_77973_b());
        assertEquals(200, soup.getCookTime());
        Map<String, CuttingBoardRecipeApi.CuttingRecipe> cutting = new HashMap<String, CuttingBoardRecipeApi.CuttingRecipe>();
        // Keys cutting recipes by id, so each check finds its recipe whatever the list order.
        for (CuttingBoardRecipeApi.CuttingRecipe recipe : CuttingBoardRecipeApi.getRecipes()) cutting.put(recipe.getId(), recipe);
        assertEquals(ModItems.SPIDER_LEG, cutting.get("miners_delight:cutting/spider_leg").getInputs().get(0).getItem());
        assertEquals(ModItems.BAKED_SPIDER_LEG, cutting.get("miners_delight:cutting/baked_spider_leg").getInputs().get(0).getItem());
        CuttingBoardRecipeApi.CuttingRecipe wild = cutting.get("miners_delight:cutting/wild_cave_carrot");
        assertEquals(2, wild.getOutputs().get(3).func_190916_E());
        assertEquals(0.5F, wild.getChance(3));
        assertEquals(15, HuntingDropRecipeManager.getRecipes().size());
        // The drop is found by id rather than by index among the 15 registered; it applies only to
        // a spider that dies burning, with a 0.4 chance plus a looting bonus of 0.1.
        HuntingDropRecipeManager.HuntingDropRecipe drop = HuntingDropRecipeManager.getRecipes().stream()
                .filter(recipe -> recipe.getId().equals("miners_delight:baked_spider_leg")).findFirst().get();
        assertTrue(drop.requiresBurning());
        assertEquals(new ResourceLocation("minecraft:spider"), drop.getEntityId());
        assertEquals(ModItems.BAKED_SPIDER_LEG, drop.getOutputs().get(0).getStack().func_77973_b());
        assertEquals(0.4F, drop.getOutputs().get(0).getChance());
        assertEquals(0.1F, drop.getOutputs().get(0).getLootingBonus());

        // The smoker entries are added only when FutureMC counts as loaded, so the mod is marked
        // loaded before the optional step runs.
        Loader.addLoadedMod("futuremc");
        ModRecipes.registerOptionalCompatibility();
        assertEquals(ModItems.COOKED_ARTHROPOD, SmokerRecipes.INSTANCE.getResult(new ItemStack(ModItems.ARTHROPOD)).func_77973_b());
        assertEquals(ModItems.BAKED_SQUID, SmokerRecipes.INSTANCE.getResult(new ItemStack(ModItems.GLOW_SQUID)).func_77973_b());
    }
}
