// Stand-in for Farmer's Delight Legacy's own registration: its rich soil, the items and effects the bridge names, its knife, the pickaxe ore name.
package com.wdcftgg.farmersdelightlegacy;

import com.wdcftgg.farmersdelightlegacy.api.food.AddonBowlFoodItem;
import com.wdcftgg.farmersdelightlegacy.common.item.ItemKnife;
import com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.OreDictionary;

public final class FarmersDelightLegacy {
    public static final String MODID = "farmersdelight";

    /** Registers, once, the effects, the rich soil blocks, the foods, the knife and the vanilla pickaxes as toolPickaxe. */
    public static void registerContent() {
        if (ModBlocks.RICH_SOIL != null) return;
        ResourceLocation nourishment = potion("nourishment", 0xC27D36);
        ResourceLocation comfort = potion("comfort", 0xE8D2A4);
        ModBlocks.RICH_SOIL = block("rich_soil");
        ModBlocks.RICH_SOIL_FARMLAND = block("rich_soil_farmland");
        item("rice", new Item());
        OreDictionary.registerOre("cropOnion", new ItemStack(item("onion", new ItemFood(2, 0.4F, false))));
        item("tomato_sauce", new AddonBowlFoodItem(4, 0.4F, false).func_77625_d(16));
        bowlFood("cooked_rice", 6, 0.4F, false, comfort, 600);
        bowlFood("beef_stew", 12, 0.8F, true, comfort, 3600);
        bowlFood("chicken_soup", 14, 0.75F, true, comfort, 3600);
        bowlFood("vegetable_soup", 12, 0.8F, false, comfort, 3600);
        bowlFood("fish_stew", 12, 0.8F, false, comfort, 3600);
        bowlFood("pumpkin_soup", 14, 0.75F, false, comfort, 3600);
        bowlFood("baked_cod_stew", 12, 0.8F, false, comfort, 3600);
        bowlFood("noodle_soup", 14, 0.75F, false, comfort, 3600);
        bowlFood("bone_broth", 8, 0.7F, false, comfort, 1200);
        bowlFood("onion_soup", 12, 0.8F, false, nourishment, 3600);
        OreDictionary.registerOre("toolKnife", new ItemStack(item("iron_knife", new ItemKnife())));
        OreDictionary.registerOre("toolPickaxe", new ItemStack(Items.field_151035_b, 1, OreDictionary.WILDCARD_VALUE));
    }

    private static ResourceLocation potion(String name, int color) {
        Potion potion = new Potion(false, color) { };
        ForgeRegistries.POTIONS.register(potion.setRegistryName(MODID, name));
        return potion.getRegistryName();
    }

    private static Block block(String name) {
        Block block = new Block(Material.field_151578_c).func_149711_c(0.6F).func_149663_c(MODID + "." + name);
        ForgeRegistries.BLOCKS.register(block.setRegistryName(MODID, name));
        ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(block.getRegistryName()));
        return block;
    }

    private static void bowlFood(String name, int nutrition, float saturation, boolean meat, ResourceLocation effect, int duration) {
        item(name, new AddonBowlFoodItem(nutrition, saturation, meat, effect, duration, 0, 1.0F, null).func_77625_d(16));
    }

    private static Item item(String name, Item item) {
        ForgeRegistries.ITEMS.register(item.setRegistryName(MODID, name).func_77655_b(MODID + "." + name));
        return item;
    }
}
