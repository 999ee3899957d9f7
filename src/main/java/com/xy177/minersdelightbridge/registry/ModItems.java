/*
 * Registers every item of the bridge when Forge fires the item registry event, keeps each one in a
 * public static field, and then adds ore dictionary entries for some of them and for three vanilla
 * items. Each registration goes through register, which names the item, sets its translation key
 * and creative tab, hands it to the registry and records it in ALL_ITEMS for getAllItems. Cup
 * foods are built by registerCup, which reads COPPER_CUP, so the order of steps inside
 * registerItems matters. getCupConversion maps a bowl food to its cup form and only gives useful
 * answers after registerItems has run.
 */
package com.xy177.minersdelightbridge.registry;

import com.wdcftgg.farmersdelightlegacy.api.food.AddonBowlFoodItem;
import com.wdcftgg.farmersdelightlegacy.common.item.ItemFoodTooltip;
import com.xy177.minersdelightbridge.item.CopperCupFoodItem;
import com.xy177.minersdelightbridge.item.CopperCupItem;
import com.xy177.minersdelightbridge.item.FastAddonFoodItem;
import com.xy177.minersdelightbridge.item.HoneyBarItem;
import com.xy177.minersdelightbridge.item.MilkCupItem;
import com.xy177.minersdelightbridge.item.MinersDelightFoodItem;
import com.xy177.minersdelightbridge.item.SilverfishEggsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSeedFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Item registry for Miner's Delight Bridge.
 */
@Mod.EventBusSubscriber(modid = "miners_delight_bridge")
public final class ModItems
{
    /**
     * Filled by register in registration order and exposed read-only by getAllItems; nothing in
     * this class removes entries.
     */
    private static final List<Item> ALL_ITEMS = new ArrayList<>();
    /**
     * Effect ids handed to the bowl and cup foods below; both live in the farmersdelight
     * namespace, not this mod's.
     */
    private static final ResourceLocation NOURISHMENT =
            new ResourceLocation("farmersdelight", "nourishment");
    private static final ResourceLocation COMFORT =
            new ResourceLocation("farmersdelight", "comfort");

    /**
     * These fields stay null until registerItems assigns them, so any code reading them earlier,
     * getCupConversion included, sees null.
     */
    public static Item CAVE_CARROT;
    public static Item BAKED_CAVE_CARROT;
    public static Item COPPER_CARROT;
    public static Item PASTA_WITH_VEGGIEBALLS;
    public static Item CAVE_SOUP;
    public static Item IMPROVISED_BARBECUE_STICK;
    public static Item CAVE_HAMBURGER;
    public static Item VEGAN_PATTY;
    public static Item VEGAN_HAMBURGER;
    public static Item VEGAN_WRAP;
    public static Item VEGAN_STEAK_AND_POTATOES;
    public static Item MOSS;
    public static Item BAT_WING;
    public static Item SMOKED_BAT_WING;
    public static Item BAT_ROLLS;
    public static Item BAT_SOUP;
    public static Item ARTHROPOD;
    public static Item COOKED_ARTHROPOD;
    public static Item SPIDER_LEG;
    public static Item BAKED_SPIDER_LEG;
    public static Item SQUID;
    public static Item GLOW_SQUID;
    public static Item BAKED_SQUID;
    public static Item TENTACLES;
    public static Item BAKED_TENTACLES;
    public static Item BAT_COOKIE;
    public static Item SQUID_SANDWICH;
    public static Item TENTACLES_ON_A_STICK;
    public static Item TAKOYAKI;
    public static Item GLOW_INK_PASTA;
    public static Item SILVERFISH_EGGS;
    public static Item WEIRD_CAVIAR;
    public static Item CRUNCHY_BAR;
    public static Item INSECT_SANDWICH;
    public static Item INSECT_WRAP;
    public static Item INSECT_STEW;
    public static Item SEASONED_ARTHROPODS;

    public static Item NUTRITIONAL_BAR;
    public static Item GOLDEN_NUTRITIONAL_BAR;

    public static Item COPPER_CUP;
    public static Item WATER_CUP;
    public static Item MILK_CUP;
    public static Item BOWL_OF_STUFFED_SQUID;
    public static Item PLATE_OF_FAKE_MEATLOAF;
    public static Item PLATE_OF_GLAZED_ARACHNID_LIMBS;
    public static Item BEETROOT_SOUP_CUP;
    public static Item MUSHROOM_STEW_CUP;
    public static Item RABBIT_STEW_CUP;
    public static Item BAKED_COD_STEW_CUP;
    public static Item NOODLE_SOUP_CUP;
    public static Item BEEF_STEW_CUP;
    public static Item CHICKEN_SOUP_CUP;
    public static Item FISH_STEW_CUP;
    public static Item PUMPKIN_SOUP_CUP;
    public static Item VEGETABLE_SOUP_CUP;
    public static Item BONE_BROTH_CUP;
    public static Item CAVE_SOUP_CUP;
    public static Item BAT_SOUP_CUP;
    public static Item INSECT_STEW_CUP;
    public static Item ONION_SOUP_CUP;

    /**
     * Holds only static state, so no instance is ever made.
     */
    private ModItems() {}

    /**
     * Called by Forge's registry event.
     */
    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        // Each line both registers the item and stores the returned instance, because later steps
        // such as MILK_CUP, the cup foods and the ore dictionary calls read these fields.
        // ModBlocks.CAVE_CARROTS is read here, so that block must already exist when this event
        // fires.
        CAVE_CARROT = register(event, "cave_carrot", new ItemSeedFood(3, 0.25F, ModBlocks.CAVE_CARROTS, Blocks.field_150458_ak));
        BAKED_CAVE_CARROT = register(event, "baked_cave_carrot", new MinersDelightFoodItem(5, 0.45F, false, false));
        COPPER_CARROT = register(event, "copper_carrot", new MinersDelightFoodItem(3, 0.45F, false, false,
                MobEffects.field_76436_u, 600, 1.0F));
        // Bowl foods are chained through func_77625_d(16) before register sees them, and register
        // receives and stores whatever that call returns.
        PASTA_WITH_VEGGIEBALLS = register(event, "pasta_with_veggieballs",
                new AddonBowlFoodItem(12, 1.0F, false, NOURISHMENT, 3600, 0, 1.0F, new String[0]).func_77625_d(16));
        CAVE_SOUP = register(event, "cave_soup", new AddonBowlFoodItem(10, 0.4F, false, NOURISHMENT, 3600, 0, 1.0F, new String[0]).func_77625_d(16));
        IMPROVISED_BARBECUE_STICK = register(event, "improvised_barbecue_stick",
                new MinersDelightFoodItem(7, 0.7F, false, true));
        CAVE_HAMBURGER = register(event, "cave_hamburger", new MinersDelightFoodItem(12, 0.6F, false, false));
        VEGAN_PATTY = register(event, "vegan_patty", new MinersDelightFoodItem(3, 0.15F, false, false));
        VEGAN_HAMBURGER = register(event, "vegan_hamburger", new MinersDelightFoodItem(11, 0.8F, false, false));
        VEGAN_WRAP = register(event, "vegan_wrap", new MinersDelightFoodItem(10, 0.7F, false, false));
        VEGAN_STEAK_AND_POTATOES = register(event, "vegan_steak_and_potatoes",
                new AddonBowlFoodItem(12, 0.6F, false, NOURISHMENT, 3600, 0, 1.0F, new String[0]).func_77625_d(16));
        MOSS = register(event, "moss", new FastAddonFoodItem(1, 0.05F, NOURISHMENT, 200, 0, 1.0F));
        BAT_WING = register(event, "bat_wing", new MinersDelightFoodItem(1, 0.1F, true, true, MobEffects.field_76431_k, 600, 0.4F));
        SMOKED_BAT_WING = register(event, "smoked_bat_wing", new MinersDelightFoodItem(3, 0.15F, true, true));
        BAT_ROLLS = register(event, "bat_rolls", new MinersDelightFoodItem(7, 0.45F, false, false));
        BAT_SOUP = register(event, "bat_soup", new AddonBowlFoodItem(7, 0.45F, false, NOURISHMENT, 3600, 0, 1.0F, new String[0]).func_77625_d(16));
        ARTHROPOD = register(event, "arthropod", new MinersDelightFoodItem(3, 0.15F, true, false, MobEffects.field_76431_k, 600, 0.4F));
        COOKED_ARTHROPOD = register(event, "cooked_arthropod", new MinersDelightFoodItem(5, 0.15F, true, false));
        SPIDER_LEG = register(event, "spider_leg", new MinersDelightFoodItem(6, 0.2F, true, false));
        BAKED_SPIDER_LEG = register(event, "baked_spider_leg", new MinersDelightFoodItem(10, 0.2F, true, false));
        SQUID = register(event, "squid", new MinersDelightFoodItem(3, 0.15F, false, false, MobEffects.field_76440_q, 600, 0.4F));
        GLOW_SQUID = register(event, "glow_squid", new MinersDelightFoodItem(3, 0.15F, false, false,
                MobEffects.field_188423_x, 600, 1.0F));
        BAKED_SQUID = register(event, "baked_squid", new MinersDelightFoodItem(6, 0.4F, false, false));
        TENTACLES = register(event, "tentacles", new MinersDelightFoodItem(1, 0.05F, false, false));
        BAKED_TENTACLES = register(event, "baked_tentacles", new MinersDelightFoodItem(2, 0.1F, false, true));
        BAT_COOKIE = register(event, "bat_cookie", new MinersDelightFoodItem(1, 0.05F, true, true));
        SQUID_SANDWICH = register(event, "squid_sandwich", new MinersDelightFoodItem(10, 0.45F, false, false));
        TENTACLES_ON_A_STICK = register(event, "tentacles_on_a_stick", new MinersDelightFoodItem(4, 0.2F, false, true));
        // TAKOYAKI and WEIRD_CAVIAR use the three-argument constructor, so unlike the other bowl
        // foods here they get no effect id.
        TAKOYAKI = register(event, "takoyaki", new AddonBowlFoodItem(12, 0.55F, false).func_77625_d(16));
        // Takes a list of effect entries instead of one id, so this food carries two: NOURISHMENT
        // with 6000 and minecraft:glowing with 1200, each followed by 0 and 1.0F.
        GLOW_INK_PASTA = register(event, "glow_ink_pasta", new AddonBowlFoodItem(14, 1.1F, false,
                Arrays.asList(new ItemFoodTooltip.FoodEffectEntry(NOURISHMENT, 6000, 0, 1.0F),
                        new ItemFoodTooltip.FoodEffectEntry(new ResourceLocation("minecraft", "glowing"), 1200, 0, 1.0F)),
                new String[0]).func_77625_d(16));
        SILVERFISH_EGGS = register(event, "silverfish_eggs", new SilverfishEggsItem());
        WEIRD_CAVIAR = register(event, "weird_caviar", new AddonBowlFoodItem(5, 0.15F, false).func_77625_d(16));
        CRUNCHY_BAR = register(event, "crunchy_bar", new MinersDelightFoodItem(7, 0.45F, false, false));
        INSECT_SANDWICH = register(event, "insect_sandwich", new MinersDelightFoodItem(10, 0.55F, false, false));
        INSECT_WRAP = register(event, "insect_wrap", new MinersDelightFoodItem(12, 0.55F, false, false));
        INSECT_STEW = register(event, "insect_stew", new AddonBowlFoodItem(8, 0.45F, false, NOURISHMENT, 1200, 0, 1.0F, new String[0]).func_77625_d(16));
        SEASONED_ARTHROPODS = register(event, "seasoned_arthropods",
                new AddonBowlFoodItem(14, 0.75F, false, NOURISHMENT, 6000, 0, 1.0F, new String[0]).func_77625_d(16));

        NUTRITIONAL_BAR = register(event, "nutritional_bar", new HoneyBarItem(10, 0.55F, 600));
        GOLDEN_NUTRITIONAL_BAR = register(event, "golden_nutritional_bar", new HoneyBarItem(10, 0.8F, 1200));

        // COPPER_CUP must be assigned before MILK_CUP and every registerCup call below, since
        // those build new ItemStack(COPPER_CUP) from this field. WATER_CUP is the same item class,
        // built with true instead of false.
        COPPER_CUP = register(event, "copper_cup", new CopperCupItem(false));
        WATER_CUP = register(event, "water_cup", new CopperCupItem(true));
        // Gets its own stack of the copper cup and reuses the farmersdelight milk bottle tooltip
        // key rather than one in this mod's namespace.
        MILK_CUP = register(event, "milk_cup", new MilkCupItem(new ItemStack(COPPER_CUP), "farmersdelight.tooltip.milk_bottle"));
        BOWL_OF_STUFFED_SQUID = register(event, "bowl_of_stuffed_squid",
                new AddonBowlFoodItem(10, 0.8F, false, NOURISHMENT, 6000, 0, 1.0F, new String[0]).func_77625_d(16));
        PLATE_OF_FAKE_MEATLOAF = register(event, "plate_of_fake_meatloaf",
                new AddonBowlFoodItem(8, 0.65F, false, NOURISHMENT, 1200, 0, 1.0F, new String[0]).func_77625_d(16));
        PLATE_OF_GLAZED_ARACHNID_LIMBS = register(event, "plate_of_glazed_arachnid_limbs",
                new AddonBowlFoodItem(12, 0.8F, false, NOURISHMENT, 6000, 0, 1.0F, new String[0]).func_77625_d(16));

        // Each cup passes its amount, saturation, effect id and duration to registerCup; for
        // example BEETROOT_SOUP_CUP becomes a CopperCupFoodItem with 3, 0.3F, NOURISHMENT and
        // 1800.
        BEETROOT_SOUP_CUP = registerCup(event, "beetroot_soup_cup", 3, 0.3F, NOURISHMENT, 1800);
        MUSHROOM_STEW_CUP = registerCup(event, "mushroom_stew_cup", 3, 0.3F, NOURISHMENT, 1800);
        RABBIT_STEW_CUP = registerCup(event, "rabbit_stew_cup", 5, 0.3F, NOURISHMENT, 3000);
        BAKED_COD_STEW_CUP = registerCup(event, "baked_cod_stew_cup", 7, 0.375F, COMFORT, 3000);
        NOODLE_SOUP_CUP = registerCup(event, "noodle_soup_cup", 7, 0.375F, COMFORT, 3000);
        BEEF_STEW_CUP = registerCup(event, "beef_stew_cup", 6, 0.4F, COMFORT, 1800);
        CHICKEN_SOUP_CUP = registerCup(event, "chicken_soup_cup", 7, 0.375F, COMFORT, 3000);
        FISH_STEW_CUP = registerCup(event, "fish_stew_cup", 6, 0.4F, COMFORT, 1800);
        PUMPKIN_SOUP_CUP = registerCup(event, "pumpkin_soup_cup", 7, 0.375F, COMFORT, 3000);
        VEGETABLE_SOUP_CUP = registerCup(event, "vegetable_soup_cup", 6, 0.4F, COMFORT, 1800);
        BONE_BROTH_CUP = registerCup(event, "bone_broth_cup", 4, 0.35F, COMFORT, 600);
        CAVE_SOUP_CUP = registerCup(event, "cave_soup_cup", 5, 0.2F, NOURISHMENT, 1800);
        BAT_SOUP_CUP = registerCup(event, "bat_soup_cup", 3, 0.225F, NOURISHMENT, 1800);
        INSECT_STEW_CUP = registerCup(event, "insect_stew_cup", 4, 0.225F, NOURISHMENT, 600);
        ONION_SOUP_CUP = registerCup(event, "onion_soup_cup", 6, 0.4F, NOURISHMENT, 1800);

        // Ore entries come last, once every field they build stacks from has been assigned.
        registerOres(MILK_CUP, "listAllmilk");
        registerVanillaRecipeOreDictionary();
        registerSquidOreDictionary();
    }

    /**
     * Gets all items registered by Miner's Delight Bridge.
     * 获取 Miner's Delight Bridge 已注册的全部物品。
     */
    public static List<Item> getAllItems()
    {
        // Returns a read-only view rather than a copy, so callers see items added later but cannot
        // add or remove any themselves.
        return Collections.unmodifiableList(ALL_ITEMS);
    }

    /**
     * Gets the copper cup counterpart for a vanilla or supported Farmer's Legacy bowl-like item.
     */
    public static Item getCupConversion(Item bowlItem)
    {
        // Vanilla items and this mod's own soups are matched by identity first; the last three
        // checks compare against fields that only hold items after registerItems has run.
        if (bowlItem == Items.field_185165_cW)
        {
            return BEETROOT_SOUP_CUP;
        }
        if (bowlItem == Items.field_151009_A)
        {
            return MUSHROOM_STEW_CUP;
        }
        if (bowlItem == Items.field_179560_bq)
        {
            return RABBIT_STEW_CUP;
        }
        if (bowlItem == CAVE_SOUP)
        {
            return CAVE_SOUP_CUP;
        }
        if (bowlItem == BAT_SOUP)
        {
            return BAT_SOUP_CUP;
        }
        if (bowlItem == INSECT_STEW)
        {
            return INSECT_STEW_CUP;
        }

        // Anything else is matched by registry name: an item with no name, or with a namespace
        // other than farmersdelight, returns null. bowlItem must not be null here, since
        // getRegistryName is called on it.
        ResourceLocation id = bowlItem.getRegistryName();
        if (id == null || !"farmersdelight".equals(id.func_110624_b()))
        {
            return null;
        }
        // The path picks the cup: farmersdelight:beef_stew gives BEEF_STEW_CUP, while any path not
        // listed falls to default and returns null, meaning the item has no cup form.
        switch (id.func_110623_a())
        {
            case "baked_cod_stew": return BAKED_COD_STEW_CUP;
            case "noodle_soup": return NOODLE_SOUP_CUP;
            case "beef_stew": return BEEF_STEW_CUP;
            case "chicken_soup": return CHICKEN_SOUP_CUP;
            case "fish_stew": return FISH_STEW_CUP;
            case "pumpkin_soup": return PUMPKIN_SOUP_CUP;
            case "vegetable_soup": return VEGETABLE_SOUP_CUP;
            case "bone_broth": return BONE_BROTH_CUP;
            case "onion_soup": return ONION_SOUP_CUP;
            default: return null;
        }
    }

    /**
     * Hands CopperCupFoodItem a new ItemStack of COPPER_CUP, read at call time, so every call must
     * come after COPPER_CUP is assigned.
     */
    private static Item registerCup(RegistryEvent.Register<Item> event, String name, int amount,
                                    float saturation, ResourceLocation effect, int duration)
    {
        return register(event, name, new CopperCupFoodItem(amount, saturation, effect, duration, new ItemStack(COPPER_CUP)));
    }

    private static Item register(RegistryEvent.Register<Item> event, String name, Item item)
    {
        // Every item gets the miners_delight namespace, not the modid miners_delight_bridge, so
        // cave_carrot becomes miners_delight:cave_carrot with the translation key
        // miners_delight.cave_carrot.
        item.setRegistryName("miners_delight", name);
        item.func_77655_b("miners_delight." + name);
        // ModCreativeTab.TAB is read here, so it must be set before the first item is registered.
        item.func_77637_a(ModCreativeTab.TAB);
        event.getRegistry().register(item);
        // The item goes into ALL_ITEMS only after the registry call returns, so an item whose
        // registration throws is not listed.
        ALL_ITEMS.add(item);
        return item;
    }

    private static void registerSquidOreDictionary()
    {
        // SQUID, GLOW_SQUID and TENTACLES share the same three raw names, so a recipe keyed on any
        // of those names accepts all three; BAKED_SQUID gets only the two cooked names.
        registerOres(SQUID, "listAllfishraw", "listAllfishfresh", "foodCalamariraw");
        registerOres(GLOW_SQUID, "listAllfishraw", "listAllfishfresh", "foodCalamariraw");
        registerOres(TENTACLES, "listAllfishraw", "listAllfishfresh", "foodCalamariraw");
        registerOres(BAKED_SQUID, "listAllfishcooked", "foodCalamaricooked");
    }

    private static void registerVanillaRecipeOreDictionary()
    {
        // Vanilla wheat, bread and sticks are added under these names only when the item does not
        // already carry them, so an entry already present is not added a second time.
        registerOreIfMissing("cropWheat", Items.field_151015_O);
        registerOreIfMissing("foodBread", Items.field_151025_P);
        registerOreIfMissing("stickWood", Items.field_151055_y);
    }

    private static void registerOres(Item item, String... names)
    {
        // Registers one new stack per name, so an item given three names gets three entries; an
        // empty names array adds nothing.
        for (String name : names)
        {
            OreDictionary.registerOre(name, new ItemStack(item));
        }
    }

    private static void registerOreIfMissing(String name, Item item)
    {
        // Looks up the id for name, then scans the ids already attached to a stack of item and
        // returns early on a match. For example, if bread already carries foodBread, its getOreIDs
        // result contains that id and nothing is added; otherwise registerOre runs once.
        int oreId = OreDictionary.getOreID(name);
        for (int registeredId : OreDictionary.getOreIDs(new ItemStack(item)))
        {
            if (registeredId == oreId)
            {
                return;
            }
        }

        // Unlike registerOres, this passes the Item itself rather than building an ItemStack
        // first.
        OreDictionary.registerOre(name, item);
    }
}
