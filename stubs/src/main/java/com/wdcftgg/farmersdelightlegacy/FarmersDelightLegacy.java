// Stand-in for Farmer's Delight Legacy's own registration: its rich soil, the items and effects the bridge names, its knife.
package com.wdcftgg.farmersdelightlegacy;

import com.wdcftgg.farmersdelightlegacy.api.food.AddonBowlFoodItem;
import com.wdcftgg.farmersdelightlegacy.common.item.ItemKnife;
import com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks;
import com.wdcftgg.farmersdelightlegacy.common.registry.ModPotions;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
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

    private static boolean registered;

    private FarmersDelightLegacy() {
    }

    /**
     * Registers Farmer's Delight Legacy's content into the Forge registries, once: the
     * nourishment and comfort effects, rich soil and rich farmland with their items, rice,
     * cooked rice, tomato sauce, onion ({@code cropOnion}), the soups and stews, and the iron
     * knife ({@code toolKnife}).
     */
    public static synchronized void registerContent() {
        if (registered) {
            return;
        }
        registered = true;

        ModPotions.NOURISHMENT = potion("nourishment", 0xC27D36);
        ModPotions.COMFORT = potion("comfort", 0xE8D2A4);

        ModBlocks.RICH_SOIL = block("rich_soil", new Block(Material.field_151578_c).func_149711_c(0.6F));
        ModBlocks.RICH_SOIL_FARMLAND = block("rich_soil_farmland", new Block(Material.field_151578_c).func_149711_c(0.6F));
        itemBlock(ModBlocks.RICH_SOIL);
        itemBlock(ModBlocks.RICH_SOIL_FARMLAND);

        ResourceLocation comfort = ModPotions.COMFORT.getRegistryName();
        ResourceLocation nourishment = ModPotions.NOURISHMENT.getRegistryName();
        item("rice", new Item());
        Item onion = item("onion", new ItemFood(2, 0.4F, false));
        item("tomato_sauce", bowlFood(4, 0.4F, false, null, 0));
        item("cooked_rice", bowlFood(6, 0.4F, false, comfort, 600));
        item("beef_stew", bowlFood(12, 0.8F, true, comfort, 3600));
        item("chicken_soup", bowlFood(14, 0.75F, true, comfort, 3600));
        item("vegetable_soup", bowlFood(12, 0.8F, false, comfort, 3600));
        item("fish_stew", bowlFood(12, 0.8F, false, comfort, 3600));
        item("pumpkin_soup", bowlFood(14, 0.75F, false, comfort, 3600));
        item("baked_cod_stew", bowlFood(12, 0.8F, false, comfort, 3600));
        item("noodle_soup", bowlFood(14, 0.75F, false, comfort, 3600));
        item("bone_broth", bowlFood(8, 0.7F, false, comfort, 1200));
        item("onion_soup", bowlFood(12, 0.8F, false, nourishment, 3600));
        Item knife = item("iron_knife", new ItemKnife());

        OreDictionary.registerOre("cropOnion", new ItemStack(onion));
        OreDictionary.registerOre("toolKnife", new ItemStack(knife));
    }

    private static Potion potion(String name, int color) {
        Potion potion = new ModPotions.FarmersDelightPotion(color);
        potion.setRegistryName(MODID, name);
        ForgeRegistries.POTIONS.register(potion);
        return potion;
    }

    private static Block block(String name, Block block) {
        block.setRegistryName(MODID, name);
        block.func_149663_c(MODID + "." + name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }

    private static void itemBlock(Block block) {
        ItemBlock item = new ItemBlock(block);
        item.setRegistryName(block.getRegistryName());
        ForgeRegistries.ITEMS.register(item);
    }

    private static Item bowlFood(int nutrition, float saturation, boolean meat, ResourceLocation effect, int duration) {
        Item food = effect == null ? new AddonBowlFoodItem(nutrition, saturation, meat)
                : new AddonBowlFoodItem(nutrition, saturation, meat, effect, duration, 0, 1.0F, new String[0]);
        return food.func_77625_d(16);
    }

    private static Item item(String name, Item item) {
        item.setRegistryName(MODID, name);
        item.func_77655_b(MODID + "." + name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
