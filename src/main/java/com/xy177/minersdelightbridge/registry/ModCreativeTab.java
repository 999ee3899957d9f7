/*
 * Defines the creative tab that groups the bridge's blocks and items in a fixed order that differs
 * from their registration order. The icon is looked up in the item registry by name; if that fails
 * it falls back to the bat wing item, and then to a vanilla item. Listing skips any null block or
 * item field, so the tab shows only what has actually been assigned.
 */
package com.xy177.minersdelightbridge.registry;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ModCreativeTab {
    /**
     * Looked up by name instead of through ModBlocks, so the icon does not depend on the static
     * block field.
     */
    private static final ResourceLocation COPPER_POT = new ResourceLocation("miners_delight", "copper_pot");

    /**
     * Built when the class loads; ModBlocks.register passes this field to each block, so the tab
     * exists before any block is assigned to it.
     */
    public static final CreativeTabs TAB = new CreativeTabs("miners_delight") {
        @Override
        public ItemStack func_78016_d() {
            // A null result here means no copper pot item could be found, and the fallbacks below
            // take over.
            Item copperPot = ForgeRegistries.ITEMS.getValue(COPPER_POT);
            if (copperPot != null) {
                return new ItemStack(copperPot);
            }
            // field_151083_be is the vanilla item used only when the bat wing field is null as
            // well.
            return ModItems.BAT_WING == null ? new ItemStack(Items.field_151083_be) : new ItemStack(ModItems.BAT_WING);
        }

        @Override
        public void func_78018_a(NonNullList<ItemStack> items) {
            addBlockItem(items, ModBlocks.COPPER_POT);
            addBlockItem(items, ModBlocks.STICKY_BASKET);
            addBlockItem(items, ModBlocks.STUFFED_SQUID);
            addBlockItem(items, ModBlocks.FAKE_MEATLOAF);
            addBlockItem(items, ModBlocks.GLAZED_ARACHNID_LIMBS);
            addBlockItem(items, ModBlocks.WILD_CAVE_CARROTS);
            addBlockItem(items, ModBlocks.GOSSYPIUM);
            addBlockItem(items, ModBlocks.CAVE_CARROT_CRATE);
            addItem(items, ModItems.COPPER_CUP);
            addItem(items, ModItems.WATER_CUP);
            addItem(items, ModItems.MILK_CUP);
            addItem(items, ModItems.CAVE_CARROT);
            addItem(items, ModItems.BAKED_CAVE_CARROT);
            addItem(items, ModItems.COPPER_CARROT);
            addItem(items, ModItems.PASTA_WITH_VEGGIEBALLS);
            addItem(items, ModItems.CAVE_SOUP);
            addItem(items, ModItems.VEGAN_PATTY);
            addItem(items, ModItems.VEGAN_HAMBURGER);
            addItem(items, ModItems.VEGAN_WRAP);
            addItem(items, ModItems.VEGAN_STEAK_AND_POTATOES);
            addItem(items, ModItems.MOSS);
            addItem(items, ModItems.BAT_WING);
            addItem(items, ModItems.SMOKED_BAT_WING);
            addItem(items, ModItems.BAT_ROLLS);
            addItem(items, ModItems.BAT_COOKIE);
            addItem(items, ModItems.IMPROVISED_BARBECUE_STICK);
            addItem(items, ModItems.BAT_SOUP);
            addItem(items, ModItems.SILVERFISH_EGGS);
            addItem(items, ModItems.WEIRD_CAVIAR);
            addItem(items, ModItems.ARTHROPOD);
            addItem(items, ModItems.COOKED_ARTHROPOD);
            addItem(items, ModItems.INSECT_SANDWICH);
            addItem(items, ModItems.INSECT_WRAP);
            addItem(items, ModItems.INSECT_STEW);
            addItem(items, ModItems.SEASONED_ARTHROPODS);
            addItem(items, ModItems.SPIDER_LEG);
            addItem(items, ModItems.BAKED_SPIDER_LEG);
            addItem(items, ModItems.PLATE_OF_GLAZED_ARACHNID_LIMBS);
            addItem(items, ModItems.PLATE_OF_FAKE_MEATLOAF);
            addItem(items, ModItems.CAVE_HAMBURGER);
            addItem(items, ModItems.CRUNCHY_BAR);
            addItem(items, ModItems.NUTRITIONAL_BAR);
            addItem(items, ModItems.GOLDEN_NUTRITIONAL_BAR);
            addItem(items, ModItems.TENTACLES_ON_A_STICK);
            addItem(items, ModItems.SQUID);
            addItem(items, ModItems.GLOW_SQUID);
            addItem(items, ModItems.BAKED_SQUID);
            addItem(items, ModItems.TENTACLES);
            addItem(items, ModItems.BAKED_TENTACLES);
            addItem(items, ModItems.SQUID_SANDWICH);
            addItem(items, ModItems.TAKOYAKI);
            addItem(items, ModItems.BOWL_OF_STUFFED_SQUID);
            addItem(items, ModItems.GLOW_INK_PASTA);
            addItem(items, ModItems.BEETROOT_SOUP_CUP);
            addItem(items, ModItems.MUSHROOM_STEW_CUP);
            addItem(items, ModItems.RABBIT_STEW_CUP);
            addItem(items, ModItems.BAKED_COD_STEW_CUP);
            addItem(items, ModItems.NOODLE_SOUP_CUP);
            addItem(items, ModItems.BEEF_STEW_CUP);
            addItem(items, ModItems.CHICKEN_SOUP_CUP);
            addItem(items, ModItems.FISH_STEW_CUP);
            addItem(items, ModItems.PUMPKIN_SOUP_CUP);
            addItem(items, ModItems.VEGETABLE_SOUP_CUP);
            addItem(items, ModItems.BONE_BROTH_CUP);
            addItem(items, ModItems.CAVE_SOUP_CUP);
            addItem(items, ModItems.BAT_SOUP_CUP);
            addItem(items, ModItems.INSECT_STEW_CUP);
            addItem(items, ModItems.ONION_SOUP_CUP);
        }
    };

    private ModCreativeTab() {
    }

    /**
     * A null item is skipped, so an unset field simply drops out of the tab.
     */
    private static void addItem(NonNullList<ItemStack> items, Item item) {
        if (item != null) {
            items.add(new ItemStack(item));
        }
    }

    /**
     * Null blocks are filtered out before the block is converted to its item form, which is then
     * passed through the same null check.
     */
    private static void addBlockItem(NonNullList<ItemStack> items, Block block) {
        if (block != null) {
            addItem(items, Item.func_150898_a(block));
        }
    }
}
