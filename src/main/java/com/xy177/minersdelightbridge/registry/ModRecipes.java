/*
 * Registers this mod's recipes with several recipe systems: crafting recipes during the Forge
 * recipe registry event, then furnace, campfire, cooking pot, cutting board and hunting drop
 * entries through registerRuntimeRecipes, and smoker recipes through reflection when the futuremc
 * mod is loaded. Ingredients that only other mods provide are resolved through
 * firstRegisteredItem, which tries candidate registry ids in order. When no candidate resolves,
 * only the recipe that needs it is skipped and a log line says why. The small helpers at the
 * bottom wrap each target API, and each of them builds ids under the miners_delight namespace.
 */
package com.xy177.minersdelightbridge.registry;

import com.wdcftgg.farmersdelightlegacy.api.recipe.CookingPotRecipeApi;
import com.wdcftgg.farmersdelightlegacy.api.recipe.CuttingBoardRecipeApi;
import com.wdcftgg.farmersdelightlegacy.api.recipe.knife.HuntingDropOutput;
import com.wdcftgg.farmersdelightlegacy.api.recipe.knife.HuntingDropRecipeApi;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.CampfireCookingRecipeManager;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.HuntingDropRecipeManager;
import com.xy177.minersdelightbridge.compat.GlowSquidCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.EntityList;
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
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Subscribed to the event bus for the miners_delight_bridge id, so only registerCraftingRecipes is
 * driven by events. The other public entry points run only when called from elsewhere.
 */
@Mod.EventBusSubscriber(modid = "miners_delight_bridge")
public final class ModRecipes {
    private static final Logger LOGGER = LogManager.getLogger("Miner's Delight Bridge Recipes");
    /**
     * Set on the first call to registerRuntimeRecipes, so later calls register nothing further
     * into the shared recipe managers.
     */
    private static boolean registered;

    /**
     * Only static members, so no instance is ever created.
     */
    private ModRecipes() {
    }

    @SubscribeEvent
    public static void registerCraftingRecipes(RegistryEvent.Register<IRecipe> event) {
        // Each block's item form is fetched once and reused as a recipe output, and for the crate
        // also as an input.
        Item caveCarrotCrate = Item.func_150898_a(ModBlocks.CAVE_CARROT_CRATE);
        Item gossypium = Item.func_150898_a(ModBlocks.GOSSYPIUM);
        Item copperPot = Item.func_150898_a(ModBlocks.COPPER_POT);
        Item stickyBasket = Item.func_150898_a(ModBlocks.STICKY_BASKET);
        Item glazedArachnidLimbs = Item.func_150898_a(ModBlocks.GLAZED_ARACHNID_LIMBS);

        // A 3x3 grid of cave carrots makes one crate, and the shapeless recipe below turns one
        // crate back into 9 carrots.
        registerShaped(event, "cave_carrot_crate", new ItemStack(caveCarrotCrate), "XXX", "XXX", "XXX", 'X', ModItems.CAVE_CARROT);
        registerShapeless(event, "cave_carrots_from_crate", new ItemStack(ModItems.CAVE_CARROT, 9), caveCarrotCrate);
        // Eight slots take any item under the ingotCopper ore name, surrounding one cave carrot.
        registerShaped(event, "copper_carrot", new ItemStack(ModItems.COPPER_CARROT), "XXX", "XYX", "XXX", 'X', "ingotCopper", 'Y', ModItems.CAVE_CARROT);
        registerShapeless(event, "string_from_gossypium", new ItemStack(Items.field_151007_F, 2), gossypium);

        // One slot that accepts either listed item. Despite the variable name, this slot also
        // takes a vegan patty.
        Ingredient bakedCaveCarrot = combinedIngredient(ModItems.BAKED_CAVE_CARROT, ModItems.VEGAN_PATTY);
        Ingredient caveBurgerPatty = combinedIngredient(ModItems.CRUNCHY_BAR, ModItems.VEGAN_PATTY);
        // The second member is the item form of a vanilla block, so the slot accepts either that
        // block or baked tentacles.
        Ingredient tentaclesOrMushroom = combinedIngredient(ModItems.BAKED_TENTACLES, Item.func_150898_a(Blocks.field_150338_P));
        registerShapeless(event, "improvised_barbecue_stick", new ItemStack(ModItems.IMPROVISED_BARBECUE_STICK), bakedCaveCarrot, Blocks.field_150338_P, ModItems.SMOKED_BAT_WING, "stickWood");
        // The tentaclesOrMushroom ingredient is listed twice, so each of those two slots
        // independently accepts either option, for example one baked tentacle and one block item.
        registerShapeless(event, "cave_hamburger", new ItemStack(ModItems.CAVE_HAMBURGER), "foodBread", caveBurgerPatty, ModItems.SMOKED_BAT_WING, tentaclesOrMushroom, tentaclesOrMushroom);
        registerShapeless(event, "vegan_hamburger", new ItemStack(ModItems.VEGAN_HAMBURGER), "foodBread", ModItems.VEGAN_PATTY, "cropCabbage", "cropTomato", "cropOnion");
        registerShapeless(event, "vegan_wrap", new ItemStack(ModItems.VEGAN_WRAP), "foodBread", "cropOnion", bakedCaveCarrot);
        // The result is kept and checked again for the glazed arachnid limbs recipe further down.
        Item cookedRice = firstRegisteredItem("farmersdelight:cooked_rice");
        if (cookedRice != null) {
            registerShapeless(event, "vegan_steak_and_potatoes", new ItemStack(ModItems.VEGAN_STEAK_AND_POTATOES), Items.field_151168_bH, bakedCaveCarrot, "cropOnion", cookedRice, Items.field_151054_z);
        } else {
            LOGGER.error("Skipping vegan_steak_and_potatoes recipe because Farmer's Delight cooked rice is missing.");
        }
        registerShapeless(event, "bat_cookie", new ItemStack(ModItems.BAT_COOKIE, 8), ModItems.SMOKED_BAT_WING, "cropWheat", "cropWheat");
        registerShapeless(event, "squid_sandwich", new ItemStack(ModItems.SQUID_SANDWICH), "foodCalamaricooked", "foodBread");
        registerShapeless(event, "tentacles_on_a_stick", new ItemStack(ModItems.TENTACLES_ON_A_STICK), "stickWood", ModItems.BAKED_TENTACLES, ModItems.BAKED_TENTACLES);
        registerShapeless(event, "weird_caviar", new ItemStack(ModItems.WEIRD_CAVIAR), Items.field_151054_z, ModItems.SILVERFISH_EGGS, ModItems.SILVERFISH_EGGS, ModItems.SILVERFISH_EGGS);

        // Seven inputs make 4 bars: three cooked arthropods, three silverfish eggs, and one slot
        // that takes either of the two.
        registerShapeless(event, "crunchy_bar", new ItemStack(ModItems.CRUNCHY_BAR, 4),
                ModItems.COOKED_ARTHROPOD, ModItems.COOKED_ARTHROPOD, ModItems.COOKED_ARTHROPOD,
                combinedIngredient(ModItems.COOKED_ARTHROPOD, ModItems.SILVERFISH_EGGS), ModItems.SILVERFISH_EGGS,
                ModItems.SILVERFISH_EGGS, ModItems.SILVERFISH_EGGS);
        Ingredient cookedInsectMeat = combinedIngredient(ModItems.BAKED_SPIDER_LEG, ModItems.COOKED_ARTHROPOD, ModItems.CRUNCHY_BAR);
        // The two middle slots differ: only the second also accepts weird caviar. Two bread slots
        // surround them and the recipe yields 2 sandwiches.
        registerShapeless(event, "insect_sandwich", new ItemStack(ModItems.INSECT_SANDWICH, 2), "foodBread", cookedInsectMeat,
                combinedIngredient(ModItems.BAKED_SPIDER_LEG, ModItems.COOKED_ARTHROPOD, ModItems.CRUNCHY_BAR, ModItems.WEIRD_CAVIAR),
                "foodBread");
        // The ore name is expanded into concrete stacks right now, inside combinedIngredient.
        // Items added to cropOnion after this point are not part of this slot.
        Ingredient onionOrInsectMeat = combinedIngredient("cropOnion", ModItems.SPIDER_LEG, ModItems.ARTHROPOD,
                ModItems.BAKED_SPIDER_LEG, ModItems.COOKED_ARTHROPOD, ModItems.CRUNCHY_BAR);
        Ingredient arthropodOrEggs = combinedIngredient(ModItems.ARTHROPOD, ModItems.SILVERFISH_EGGS);
        // Both insect wrap recipes share the onion-or-meat slot and differ only in the remaining
        // slots.
        registerShapeless(event, "insect_wrap", new ItemStack(ModItems.INSECT_WRAP), "foodBread", onionOrInsectMeat, arthropodOrEggs, arthropodOrEggs);
        registerShapeless(event, "alt_insect_wrap", new ItemStack(ModItems.INSECT_WRAP), "foodBread", onionOrInsectMeat, ModItems.CRUNCHY_BAR);
        registerShapeless(event, "seasoned_arthropods", new ItemStack(ModItems.SEASONED_ARTHROPODS), Items.field_151054_z,
                combinedIngredient(ModItems.COOKED_ARTHROPOD, ModItems.CRUNCHY_BAR), ModItems.WEIRD_CAVIAR);
        // Candidates are tried in the order listed and the first one found wins. The result is
        // reused by the glazed arachnid limbs recipe.
        Item honeyBottle = firstRegisteredItem(
                "farmers_future_delight:honey_bottle",
                "futuremc:honey_bottle"
        );
        if (honeyBottle != null) {
            registerShapeless(event, "nutritional_bar", new ItemStack(ModItems.NUTRITIONAL_BAR, 4), ModItems.CRUNCHY_BAR,
                    ModItems.CRUNCHY_BAR, ModItems.CRUNCHY_BAR, ModItems.CRUNCHY_BAR, "cropWheat", "cropWheat", honeyBottle);
        } else {
            LOGGER.info("Skipping nutritional_bar recipe because no supported honey bottle is registered.");
        }
        registerShaped(event, "golden_nutritional_bar", new ItemStack(ModItems.GOLDEN_NUTRITIONAL_BAR),
                "XXX", "XYX", "XXX", 'X', "nuggetGold", 'Y', ModItems.NUTRITIONAL_BAR);

        // A two-row pattern: copper in both top corners and in the middle of the second row.
        registerShaped(event, "copper_cup", new ItemStack(ModItems.COPPER_CUP), "X X", " X ", 'X', "ingotCopper");
        // Two recipes give the same pot. They differ only in the middle item 'Z', which here is a
        // vanilla item and in the next recipe is the water cup.
        registerShaped(event, "copper_pot", new ItemStack(copperPot), " Y ", "XZX", "XXX",
                'X', "ingotCopper", 'Y', Items.field_151038_n, 'Z', Items.field_151131_as);
        registerShaped(event, "copper_pot_from_water_cup", new ItemStack(copperPot), " Y ", "XZX", "XXX",
                'X', "ingotCopper", 'Y', Items.field_151038_n, 'Z', ModItems.WATER_CUP);
        registerShaped(event, "sticky_basket", new ItemStack(stickyBasket), "X X", "Y Y", "XYX", 'X', "stickWood", 'Y', Blocks.field_150321_G);

        // The same three candidates are looked up again, independently, for the glow ink pasta
        // cooking recipe.
        Item glazeBerries = firstRegisteredItem(
                "farmers_future_delight:glow_berries",
                "da:glow_berry",
                "depthsupdate:glow_berries"
        );
        // All three of honey, berries and rice must be found, or the recipe is skipped as a whole.
        if (honeyBottle != null && glazeBerries != null && cookedRice != null) {
            // Nine ingredients fill the whole grid: four baked spider legs, honey, rice, the
            // berries twice and one vanilla item.
            registerShapeless(event, "glazed_arachnid_limbs", new ItemStack(glazedArachnidLimbs),
                    ModItems.BAKED_SPIDER_LEG, honeyBottle, ModItems.BAKED_SPIDER_LEG, ModItems.BAKED_SPIDER_LEG,
                    cookedRice, ModItems.BAKED_SPIDER_LEG, glazeBerries, Items.field_151054_z, glazeBerries);
        } else {
            LOGGER.info("Skipping glazed_arachnid_limbs recipe because a supported honey bottle, glow berry, or cooked rice is missing.");
        }
    }

    /**
     * Runs the five non-crafting registration groups once. The flag is set before any work starts,
     * so if a step throws, a later call still will not retry.
     */
    public static void registerRuntimeRecipes() {
        if (registered) {
            return;
        }
        registered = true;
        registerFurnaceRecipes();
        registerCampfireRecipes();
        registerCookingPotRecipes();
        registerCuttingBoardRecipes();
        registerHuntingDropJei();
    }

    /**
     * This method has no guard flag. Each call removes and re-adds the smoker recipes.
     */
    public static void registerOptionalCompatibility() {
        if (Loader.isModLoaded("futuremc")) {
            registerFutureMcSmokingRecipes();
        }
    }

    /**
     * Each raw item smelts into its cooked form with 0.25 experience. Both squid kinds give the
     * same baked squid.
     */
    private static void registerFurnaceRecipes() {
        smelt(ModItems.CAVE_CARROT, ModItems.BAKED_CAVE_CARROT);
        smelt(ModItems.BAT_WING, ModItems.SMOKED_BAT_WING);
        smelt(ModItems.ARTHROPOD, ModItems.COOKED_ARTHROPOD);
        smelt(ModItems.SPIDER_LEG, ModItems.BAKED_SPIDER_LEG);
        smelt(ModItems.SQUID, ModItems.BAKED_SQUID);
        smelt(ModItems.GLOW_SQUID, ModItems.BAKED_SQUID);
        smelt(ModItems.TENTACLES, ModItems.BAKED_TENTACLES);
    }

    /**
     * All campfire recipes use a cooking time of 600. Inputs are given as registry id strings, and
     * the squid recipe lists two ids that give one output.
     */
    private static void registerCampfireRecipes() {
        campfire("baked_cave_carrot_campfire", 600, ModItems.BAKED_CAVE_CARROT, "miners_delight:cave_carrot");
        campfire("smoked_bat_wing_campfire", 600, ModItems.SMOKED_BAT_WING, "miners_delight:bat_wing");
        campfire("baked_spider_leg_campfire", 600, ModItems.BAKED_SPIDER_LEG, "miners_delight:spider_leg");
        campfire("baked_squid_campfire", 600, ModItems.BAKED_SQUID, "miners_delight:squid", "miners_delight:glow_squid");
        campfire("baked_tentacles_campfire", 600, ModItems.BAKED_TENTACLES, "miners_delight:tentacles");
    }

    /**
     * Each cooking pot call registers one fixed ingredient list. Every accepted alternative
     * therefore needs its own recipe id, which the loops below generate. Entries with an ore:
     * prefix are passed unchanged next to plain item ids.
     */
    private static void registerCookingPotRecipes() {
        cooking("pasta_with_veggieballs_baked_cave_carrot",
                new String[]{"miners_delight:baked_cave_carrot", "ore:foodPasta", "farmersdelight:tomato_sauce"},
                ModItems.PASTA_WITH_VEGGIEBALLS, 400, 2.0f);
        cooking("pasta_with_veggieballs_vegan_patty",
                new String[]{"miners_delight:vegan_patty", "ore:foodPasta", "farmersdelight:tomato_sauce"},
                ModItems.PASTA_WITH_VEGGIEBALLS, 400, 2.0f);
        cooking("cave_soup",
                new String[]{"miners_delight:cave_carrot", "minecraft:red_mushroom", "minecraft:brown_mushroom", "minecraft:brown_mushroom"},
                ModItems.CAVE_SOUP, 200, 1.0f);

        // The inner loop starts at i, so it yields unordered pairs (0,0), (0,1) and (1,1). That is
        // three bat soup recipes, and the mixed pair is registered only once, as
        // bat_wing_smoked_bat_wing.
        String[] batWings = {"miners_delight:bat_wing", "miners_delight:smoked_bat_wing"};
        String[] batWingNames = {"bat_wing", "smoked_bat_wing"};
        for (int i = 0; i < batWings.length; i++) {
            for (int j = i; j < batWings.length; j++) {
                cooking("bat_soup_" + batWingNames[i] + "_" + batWingNames[j],
                        new String[]{batWings[i], batWings[j]}, ModItems.BAT_SOUP, 200, 1.0f);
            }
        }

        // Each row is a name suffix followed by an ingredient string. With two wing kinds this
        // gives 2 × 5 = 10 recipes, for example bat_rolls_smoked_bat_wing_raw_fish.
        String[][] batRollFillings = {
                {"spider_leg", "miners_delight:spider_leg"},
                {"arthropod", "miners_delight:arthropod"},
                {"raw_fish", "ore:listAllfishraw"},
                {"vegetable", "ore:listAllveggie"},
                {"mushroom", "ore:listAllmushroom"}
        };
        for (int i = 0; i < batWings.length; i++) {
            for (String[] filling : batRollFillings) {
                cooking("bat_rolls_" + batWingNames[i] + "_" + filling[0],
                        new String[]{batWings[i], filling[1]}, ModItems.BAT_ROLLS, 200, 1.0f);
            }
        }

        // Four recipes, with 0 to 3 eggs. Eggs replace arthropods from the end of the list. For
        // eggs = 2 the list becomes arthropod, arthropod, silverfish_eggs, silverfish_eggs, with
        // the id insect_stew_2_eggs.
        for (int eggs = 0; eggs <= 3; eggs++) {
            String[] ingredients = new String[4];
            Arrays.fill(ingredients, "miners_delight:arthropod");
            for (int i = 0; i < eggs; i++) {
                ingredients[ingredients.length - i - 1] = "miners_delight:silverfish_eggs";
            }
            cooking("insect_stew_" + eggs + "_eggs", ingredients, ModItems.INSECT_STEW, 200, 1.0f);
        }
        cooking("alt_insect_stew_arthropod",
                new String[]{"miners_delight:crunchy_bar", "miners_delight:arthropod"}, ModItems.INSECT_STEW, 200, 1.0f);
        cooking("alt_insect_stew_crunchy_bar",
                new String[]{"miners_delight:crunchy_bar", "miners_delight:crunchy_bar"}, ModItems.INSECT_STEW, 200, 1.0f);

        // Yields 2 onion soup cups and uses a copper cup as the serving container, instead of the
        // fixed container in cookingWithBowl.
        cookingWithContainer("onion_soup_cup",
                new String[]{"ore:cropOnion", "ore:cropOnion", "ore:foodBread", "ore:listAllmilk"},
                new ItemStack(ModItems.ONION_SOUP_CUP, 2), new ItemStack(ModItems.COPPER_CUP), 200, 1.0f);

        // Uses the same unordered-pair scheme as bat soup, giving three takoyaki recipes that are
        // served with the cookingWithBowl container.
        String[] tentacles = {"miners_delight:tentacles", "miners_delight:baked_tentacles"};
        String[] tentacleNames = {"tentacles", "baked_tentacles"};
        for (int i = 0; i < tentacles.length; i++) {
            for (int j = i; j < tentacles.length; j++) {
                cookingWithBowl("takoyaki_" + tentacleNames[i] + "_" + tentacleNames[j],
                        new String[]{tentacles[i], tentacles[j], "ore:foodDough", "ore:cropOnion"},
                        ModItems.TAKOYAKI, 200, 1.0f);
            }
        }

        // Berries and ink sac are resolved separately. If either is missing the recipe is skipped.
        // Otherwise each resolved item's registry name becomes the ingredient string.
        Item glowBerries = firstRegisteredItem("farmers_future_delight:glow_berries", "da:glow_berry", "depthsupdate:glow_berries");
        Item glowInkSac = firstRegisteredItem("farmers_future_delight:glow_ink_sac", "oe:glow_ink_sac", "brewinandchewinlegacy:glow_ink_sac");
        if (glowBerries != null && glowInkSac != null) {
            cookingWithBowl("glow_ink_pasta",
                    new String[]{"ore:listAllfishraw", "ore:foodPasta",
                            glowBerries.getRegistryName().toString(), glowInkSac.getRegistryName().toString()},
                    ModItems.GLOW_INK_PASTA, 400, 2.0f);
        } else {
            LOGGER.info("Skipping glow_ink_pasta recipe because no supported glow berries and glow ink sac pair is registered.");
        }

        registerFakeMeatloafRecipes();
        registerStuffedSquidRecipes();
    }

    /**
     * Three first pairs times two third ingredients gives 6 recipes. For example,
     * fake_meatloaf_carrot_patty_vanilla_carrot uses baked cave carrot, vegan patty,
     * minecraft:carrot and an onion. Every variant yields the item form of the block.
     */
    private static void registerFakeMeatloafRecipes() {
        Item output = Item.func_150898_a(ModBlocks.FAKE_MEATLOAF);
        String bakedCarrot = "miners_delight:baked_cave_carrot";
        String veganPatty = "miners_delight:vegan_patty";
        String[] thirdIngredients = {bakedCarrot, "minecraft:carrot"};
        String[][] firstPairs = {
                {bakedCarrot, bakedCarrot},
                {bakedCarrot, veganPatty},
                {veganPatty, veganPatty}
        };
        String[] pairNames = {"carrot_carrot", "carrot_patty", "patty_patty"};
        String[] thirdNames = {"carrot", "vanilla_carrot"};
        for (int i = 0; i < firstPairs.length; i++) {
            for (int j = 0; j < thirdIngredients.length; j++) {
                cookingWithBowl("fake_meatloaf_" + pairNames[i] + "_" + thirdNames[j],
                        new String[]{firstPairs[i][0], firstPairs[i][1], thirdIngredients[j], "ore:cropOnion"},
                        output, 400, 2.0f);
            }
        }
    }

    /**
     * Three squid options times two carrot options gives 6 recipes. Each has six ingredients,
     * including rice twice.
     */
    private static void registerStuffedSquidRecipes() {
        Item output = Item.func_150898_a(ModBlocks.STUFFED_SQUID);
        String[] squidOptions = {"miners_delight:squid", "miners_delight:glow_squid", "miners_delight:baked_squid"};
        String[] squidNames = {"squid", "glow_squid", "baked_squid"};
        String[] carrots = {"miners_delight:cave_carrot", "minecraft:carrot"};
        String[] carrotNames = {"cave_carrot", "carrot"};
        for (int squid = 0; squid < squidOptions.length; squid++) {
            for (int carrot = 0; carrot < carrots.length; carrot++) {
                cookingWithBowl("stuffed_squid_" + squidNames[squid] + "_" + carrotNames[carrot],
                        new String[]{squidOptions[squid], "farmersdelight:rice", "farmersdelight:rice",
                                carrots[carrot], "ore:listAllEgg", "ore:cropOnion"},
                        output, 400, 2.0f);
            }
        }
    }

    /**
     * The array form takes inputs, a tool (null here), outputs and a chance per output. The output
     * and chance arrays are parallel, so they must keep the same length and order.
     */
    private static void registerCuttingBoardRecipes() {
        Item phantomMembrane = firstRegisteredItem("farmers_future_delight:phantom_membrane", "phantoms:phantom_membrane");
        if (phantomMembrane != null) {
            // One membrane is always produced at chance 1.0, plus a stack of two at chance 0.5.
            CuttingBoardRecipeApi.registerRecipe("miners_delight:cutting/bat_wing",
                    new ItemStack[]{new ItemStack(ModItems.BAT_WING)}, null,
                    new ItemStack[]{new ItemStack(phantomMembrane), new ItemStack(phantomMembrane, 2)},
                    new float[]{1.0f, 0.5f});
        } else {
            LOGGER.info("Skipping bat_wing cutting recipe because no supported phantom membrane is registered.");
        }

        // Two arthropods plus one vanilla item with metadata 15, each at chance 1.0.
        CuttingBoardRecipeApi.registerRecipe("miners_delight:cutting/spider_leg",
                new ItemStack[]{new ItemStack(ModItems.SPIDER_LEG)}, null,
                new ItemStack[]{new ItemStack(ModItems.ARTHROPOD, 2), new ItemStack(Items.field_151100_aR, 1, 15)},
                new float[]{1.0f, 1.0f});
        CuttingBoardRecipeApi.registerRecipe("miners_delight:cutting/baked_spider_leg",
                new ItemStack[]{new ItemStack(ModItems.BAKED_SPIDER_LEG)}, null,
                new ItemStack[]{new ItemStack(ModItems.COOKED_ARTHROPOD, 2), new ItemStack(Items.field_151100_aR, 1, 15)},
                new float[]{1.0f, 1.0f});
        // Four outputs matched with four chances: 3 tentacles always, 1 more at 0.5, then one
        // vanilla item always and 2 more at 0.5.
        CuttingBoardRecipeApi.registerRecipe("miners_delight:cutting/squid",
                new ItemStack[]{new ItemStack(ModItems.SQUID)}, null,
                new ItemStack[]{new ItemStack(ModItems.TENTACLES, 3), new ItemStack(ModItems.TENTACLES),
                        new ItemStack(Items.field_151100_aR), new ItemStack(Items.field_151100_aR, 2)},
                new float[]{1.0f, 0.5f, 1.0f, 0.5f});
        CuttingBoardRecipeApi.registerRecipe("miners_delight:cutting/baked_squid",
                new ItemStack[]{new ItemStack(ModItems.BAKED_SQUID)}, null,
                new ItemStack[]{new ItemStack(ModItems.BAKED_TENTACLES, 3), new ItemStack(ModItems.BAKED_TENTACLES)},
                new float[]{1.0f, 0.5f});

        Item glowInkSac = firstRegisteredItem("farmers_future_delight:glow_ink_sac", "oe:glow_ink_sac", "brewinandchewinlegacy:glow_ink_sac");
        if (glowInkSac != null) {
            CuttingBoardRecipeApi.registerRecipe("miners_delight:cutting/glow_squid",
                    new ItemStack[]{new ItemStack(ModItems.GLOW_SQUID)}, null,
                    new ItemStack[]{new ItemStack(ModItems.TENTACLES, 3), new ItemStack(ModItems.TENTACLES),
                            new ItemStack(glowInkSac), new ItemStack(glowInkSac, 2)},
                    new float[]{1.0f, 0.5f, 1.0f, 0.5f});
        } else {
            LOGGER.info("Skipping glow_squid cutting recipe because no supported glow ink sac is registered.");
        }

        // String form: one input id, no tool, output id, a count of 2 and chance 1.0.
        CuttingBoardRecipeApi.registerRecipe("miners_delight:cutting/vegan_patty",
                "miners_delight:baked_cave_carrot", null, "miners_delight:vegan_patty", 2, 1.0f);
        // Needs a tool from ore:toolShears. The outputs, counts and chances line up by position:
        // gossypium 1 at 1.0, gossypium 1 at 0.5, cave carrot 1 at 1.0, cave carrot 2 at 0.5.
        CuttingBoardRecipeApi.registerRecipe("miners_delight:cutting/wild_cave_carrot",
                new String[]{"miners_delight:wild_cave_carrots"}, new String[]{"ore:toolShears"},
                new String[]{"miners_delight:gossypium", "miners_delight:gossypium",
                        "miners_delight:cave_carrot", "miners_delight:cave_carrot"},
                new int[]{1, 1, 1, 2}, new float[]{1.0f, 0.5f, 1.0f, 0.5f});

        // Only one candidate id is tried. When it resolves, its registry name becomes the input
        // string and the recipe yields 4 moss.
        Item mossBlock = firstRegisteredItem("farmers_future_delight:moss_block");
        if (mossBlock != null) {
            CuttingBoardRecipeApi.registerRecipe("miners_delight:cutting/moss", mossBlock.getRegistryName().toString(),
                    "ore:toolShears", "miners_delight:moss", 4, 1.0f);
        } else {
            LOGGER.info("Skipping moss cutting recipe because no supported moss block is registered.");
        }
    }

    /**
     * Each entry ties one entity id to one output with a base chance and a looting bonus. The
     * burning flag and the translation keys listed last are passed along as display data. Several
     * separate entries can share an entity, as the spider entries do.
     */
    private static void registerHuntingDropJei() {
        registerJei("bat_wing", id("minecraft:bat"), false, new ItemStack(ModItems.BAT_WING, 2), 1.0f, 0.0f);
        registerJei("spider_arthropod", id("minecraft:spider"), false, new ItemStack(ModItems.ARTHROPOD), 1.0f, 0.0f,
                "miners_delight_bridge.jei.range_1_3");
        registerJei("cave_spider_arthropod", id("minecraft:cave_spider"), false, new ItemStack(ModItems.ARTHROPOD), 1.0f, 0.0f,
                "miners_delight_bridge.jei.range_1_3");
        registerJei("cooked_spider_arthropod", id("minecraft:spider"), true, new ItemStack(ModItems.COOKED_ARTHROPOD), 1.0f, 0.0f,
                "miners_delight_bridge.jei.range_1_3");
        registerJei("burning_spider_arthropod", id("minecraft:spider"), true, new ItemStack(ModItems.ARTHROPOD), 1.0f, 0.0f,
                "miners_delight_bridge.jei.range_1_3");
        registerJei("cooked_cave_spider_arthropod", id("minecraft:cave_spider"), true, new ItemStack(ModItems.COOKED_ARTHROPOD), 1.0f, 0.0f,
                "miners_delight_bridge.jei.range_1_3");
        registerJei("burning_cave_spider_arthropod", id("minecraft:cave_spider"), true, new ItemStack(ModItems.ARTHROPOD), 1.0f, 0.0f,
                "miners_delight_bridge.jei.range_1_3");
        // The base chance is 0.4, with a further 0.1 passed as the looting bonus.
        registerJei("spider_leg", id("minecraft:spider"), false, new ItemStack(ModItems.SPIDER_LEG), 0.4f, 0.1f,
                "miners_delight_bridge.jei.range_0_4", "miners_delight_bridge.jei.looting_chance");
        registerJei("baked_spider_leg", id("minecraft:spider"), true, new ItemStack(ModItems.BAKED_SPIDER_LEG), 0.4f, 0.1f,
                "miners_delight_bridge.jei.looting_chance");
        registerJei("baked_cave_spider_leg", id("minecraft:cave_spider"), true, new ItemStack(ModItems.BAKED_SPIDER_LEG), 0.4f, 0.1f,
                "miners_delight_bridge.jei.looting_chance");
        registerJei("spider_web", id("minecraft:spider"), false, new ItemStack(Item.func_150898_a(Blocks.field_150321_G)), 0.2f, 0.0f);
        registerJei("cave_spider_web", id("minecraft:cave_spider"), false, new ItemStack(Item.func_150898_a(Blocks.field_150321_G)), 0.2f, 0.0f);
        registerJei("silverfish_arthropod", id("minecraft:silverfish"), false, new ItemStack(ModItems.ARTHROPOD), 1.0f, 0.0f);
        registerJei("silverfish_eggs", id("minecraft:silverfish"), false, new ItemStack(ModItems.SILVERFISH_EGGS), 0.5f, 0.0f,
                "miners_delight_bridge.jei.fortune_bonus");
        registerJei("squid", id("minecraft:squid"), false, new ItemStack(ModItems.SQUID), 1.0f, 0.0f);

        // The glow squid entity id comes from GlowSquidCompat. When it is null, that entry is left
        // out.
        ResourceLocation glowSquid = GlowSquidCompat.firstRegistered();
        if (glowSquid != null) {
            registerJei("glow_squid", glowSquid, false, new ItemStack(ModItems.GLOW_SQUID), 1.0f, 0.0f);
        }
    }

    /**
     * Finds the smoker recipe class by name, takes its static INSTANCE field and binds the remove
     * and add methods. All existing recipes for the seven inputs are removed before any new ones
     * are added. Any reflective failure, including an exception thrown inside an invoked method,
     * is logged and stops the rest. Removals already done stay in effect.
     */
    private static void registerFutureMcSmokingRecipes() {
        try {
            Class<?> recipesClass = Class.forName("thedarkcolour.futuremc.recipe.furnace.SmokerRecipes");
            Object recipes = recipesClass.getField("INSTANCE").get(null);
            Method remove = recipesClass.getMethod("removeRecipeForInput", ItemStack.class);
            Method add = recipesClass.getMethod("addRecipe", Ingredient.class, ItemStack.class);

            // This list has to match the inputs of the addSmoking calls below, or an old recipe
            // would stay in place or a removal would have no replacement.
            Item[] inputs = {ModItems.CAVE_CARROT, ModItems.BAT_WING, ModItems.ARTHROPOD, ModItems.SPIDER_LEG,
                    ModItems.SQUID, ModItems.GLOW_SQUID, ModItems.TENTACLES};
            for (Item input : inputs) {
                remove.invoke(recipes, new ItemStack(input));
            }

            addSmoking(add, recipes, ModItems.CAVE_CARROT, ModItems.BAKED_CAVE_CARROT);
            addSmoking(add, recipes, ModItems.BAT_WING, ModItems.SMOKED_BAT_WING);
            addSmoking(add, recipes, ModItems.ARTHROPOD, ModItems.COOKED_ARTHROPOD);
            addSmoking(add, recipes, ModItems.SPIDER_LEG, ModItems.BAKED_SPIDER_LEG);
            addSmoking(add, recipes, ModItems.SQUID, ModItems.BAKED_SQUID);
            addSmoking(add, recipes, ModItems.GLOW_SQUID, ModItems.BAKED_SQUID);
            addSmoking(add, recipes, ModItems.TENTACLES, ModItems.BAKED_TENTACLES);
        } catch (ReflectiveOperationException exception) {
            LOGGER.error("Could not register Miner's Delight FutureMC smoking recipes.", exception);
        }
    }

    /**
     * Wraps the input in a single-stack Ingredient, because the reflected add method takes an
     * Ingredient and an output stack.
     */
    private static void addSmoking(Method add, Object recipes, Item input, Item output) throws ReflectiveOperationException {
        add.invoke(recipes, Ingredient.func_193369_a(new ItemStack(input)), new ItemStack(output));
    }

    /**
     * Adds to the shared furnace recipe table with a fixed 0.25 experience.
     */
    private static void smelt(Item input, Item output) {
        FurnaceRecipes.func_77602_a().func_151394_a(new ItemStack(input), new ItemStack(output), 0.25f);
    }

    /**
     * The id sits under the miners_delight namespace, not the bridge's own mod id. It serves as
     * both the recipe group and the registry name, so every name passed in must be unique within
     * this event.
     */
    private static void registerShapeless(RegistryEvent.Register<IRecipe> event, String name, ItemStack output, Object... ingredients) {
        ResourceLocation id = new ResourceLocation("miners_delight", name);
        ShapelessOreRecipe recipe = new ShapelessOreRecipe(id, output, ingredients);
        recipe.setRegistryName(id);
        event.getRegistry().register(recipe);
    }

    /**
     * recipeData holds the pattern rows first, then pairs of a key character and an ingredient (an
     * Item, Block or ore name).
     */
    private static void registerShaped(RegistryEvent.Register<IRecipe> event, String name, ItemStack output, Object... recipeData) {
        ResourceLocation id = new ResourceLocation("miners_delight", name);
        ShapedOreRecipe recipe = new ShapedOreRecipe(id, output, recipeData);
        recipe.setRegistryName(id);
        event.getRegistry().register(recipe);
    }

    /**
     * Flattens mixed inputs into one Ingredient. Ore names are expanded through OreDictionary at
     * call time, Items become single stacks, and ItemStacks are added through func_77946_l. Values
     * of any other type are ignored, and an ore name with no entries adds nothing.
     */
    private static Ingredient combinedIngredient(Object... ingredients) {
        List<ItemStack> stacks = new ArrayList<>();
        for (Object ingredient : ingredients) {
            if (ingredient instanceof String) {
                stacks.addAll(OreDictionary.getOres((String) ingredient));
            } else if (ingredient instanceof Item) {
                stacks.add(new ItemStack((Item) ingredient));
            } else if (ingredient instanceof ItemStack) {
                stacks.add(((ItemStack) ingredient).func_77946_l());
            }
        }
        return Ingredient.func_193369_a(stacks.toArray(new ItemStack[0]));
    }

    /**
     * Returns the item for the first id in argument order that gives a non-null lookup, or null
     * when none do. Callers must handle null.
     */
    private static Item firstRegisteredItem(String... ids) {
        for (String value : ids) {
            Item item = ForgeRegistries.ITEMS.getValue(id(value));
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /**
     * Prefixes the recipe id with the namespace and passes the input id strings and cooking time
     * straight to the campfire manager.
     */
    private static void campfire(String name, int cookingTime, Item output, String... inputs) {
        CampfireCookingRecipeManager.registerScriptRecipe("miners_delight:" + name, inputs,
                new ItemStack(output), cookingTime);
    }

    /**
     * A false result from the API is logged instead of thrown, so one rejected recipe does not
     * stop the remaining registrations.
     */
    private static void cooking(String name, String[] ingredients, Item output, int cookingTime, float experience) {
        if (!CookingPotRecipeApi.registerRecipe("miners_delight:cooking/" + name, ingredients,
                new ItemStack(output), cookingTime, experience)) {
            LOGGER.error("Could not register Miner's Delight cooking-pot recipe {}.", name);
        }
    }

    /**
     * Always uses the same vanilla item as the serving container.
     */
    private static void cookingWithBowl(String name, String[] ingredients, Item output, int cookingTime, float experience) {
        cookingWithContainer(name, ingredients, new ItemStack(output), new ItemStack(Items.field_151054_z), cookingTime, experience);
    }

    private static void cookingWithContainer(String name, String[] ingredients, ItemStack output, ItemStack container, int cookingTime, float experience) {
        if (!CookingPotRecipeApi.registerRecipe("miners_delight:cooking/" + name, ingredients,
                output, container, cookingTime, experience)) {
            LOGGER.error("Could not register Miner's Delight cooking-pot recipe {}.", name);
        }
    }

    /**
     * The matcher compares an entity's registry id from EntityList with entityId. An entity whose
     * lookup gives null never matches, because equals on a non-null id returns false. There is
     * exactly one output, and the display texts become a list, which is empty when none are given.
     */
    private static void registerJei(String name, ResourceLocation entityId, boolean burning, ItemStack output,
                                    float chance, float lootingBonus, String... displayTexts) {
        HuntingDropRecipeManager.HuntingTargetMatcher matcher = entity -> entityId.equals(EntityList.func_191301_a(entity));
        HuntingDropRecipeApi.registerRecipeAdvanceJei("miners_delight:" + name, matcher,
                Collections.singletonList(HuntingDropOutput.of(output, chance, lootingBonus)), burning, entityId,
                null, Arrays.asList(displayTexts));
    }

    /**
     * Parses a full id string. The single-argument ResourceLocation form treats a string without a
     * colon as belonging to the minecraft namespace.
     */
    private static ResourceLocation id(String value) {
        return new ResourceLocation(value);
    }
}
