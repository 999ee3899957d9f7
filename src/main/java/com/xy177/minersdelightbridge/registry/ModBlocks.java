/*
 * Registers the bridge's blocks and their items during Forge registry events, and keeps the
 * results in static fields. The block pass must run before the item pass, because the item pass
 * reads the block fields; Forge fires the block registry event before the item one. Each item
 * created is also recorded in a list that other code can read back through an unmodifiable view.
 */
package com.xy177.minersdelightbridge.registry;

import com.wdcftgg.farmersdelightlegacy.common.item.ItemCookingPot;
import com.xy177.minersdelightbridge.block.CaveCarrotCrateBlock;
import com.xy177.minersdelightbridge.block.CaveCarrotCropBlock;
import com.xy177.minersdelightbridge.block.CopperPotBlock;
import com.xy177.minersdelightbridge.block.GossypiumBlock;
import com.xy177.minersdelightbridge.block.MinersDelightFeastBlock;
import com.xy177.minersdelightbridge.block.PottedGossypiumBlock;
import com.xy177.minersdelightbridge.block.StickyBasketBlock;
import com.xy177.minersdelightbridge.block.StuffedSquidFeastBlock;
import com.xy177.minersdelightbridge.block.WildCaveCarrotBlock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "miners_delight_bridge")
public final class ModBlocks {
    /**
     * Holds each item made for a block, in registration order; only the item pass adds to it.
     */
    private static final List<Item> ITEM_BLOCKS = new ArrayList<Item>();

    public static Block CAVE_CARROTS;
    public static Block CAVE_CARROT_CRATE;
    public static Block WILD_CAVE_CARROTS;
    public static Block GOSSYPIUM;
    public static Block POTTED_GOSSYPIUM;
    public static Block COPPER_POT;
    public static Block STICKY_BASKET;
    public static Block STUFFED_SQUID;
    public static Block FAKE_MEATLOAF;
    public static Block GLAZED_ARACHNID_LIMBS;

    private ModBlocks() {
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event) {
        // The crop gets no creative tab, and no item is registered for it below.
        CAVE_CARROTS = register(event, "cave_carrots", new CaveCarrotCropBlock(), false);
        CAVE_CARROT_CRATE = register(event, "cave_carrot_crate", new CaveCarrotCrateBlock(), true);
        WILD_CAVE_CARROTS = register(event, "wild_cave_carrots", new WildCaveCarrotBlock(), true);
        GOSSYPIUM = register(event, "gossypium", new GossypiumBlock(), true);
        // The potted gossypium likewise has neither a tab nor an item.
        POTTED_GOSSYPIUM = register(event, "potted_gossypium", new PottedGossypiumBlock(), false);
        COPPER_POT = register(event, "copper_pot", new CopperPotBlock(), true);
        STICKY_BASKET = register(event, "sticky_basket", new StickyBasketBlock(), true);
        // Feast blocks take a supplier rather than the item itself, so the item field is read only
        // when the supplier is called, after the item pass has had a chance to set it.
        STUFFED_SQUID = register(event, "stuffed_squid", new StuffedSquidFeastBlock(() -> ModItems.BOWL_OF_STUFFED_SQUID), true);
        FAKE_MEATLOAF = register(event, "fake_meatloaf", new MinersDelightFeastBlock(4, () -> ModItems.PLATE_OF_FAKE_MEATLOAF), true);
        GLAZED_ARACHNID_LIMBS = register(event, "glazed_arachnid_limbs", new MinersDelightFeastBlock(4, () -> ModItems.PLATE_OF_GLAZED_ARACHNID_LIMBS), true);
    }

    @SubscribeEvent
    public static void registerItemBlocks(RegistryEvent.Register<Item> event) {
        // Reads the fields assigned in registerBlocks, so it depends on that method having run
        // first.
        registerItemBlock(event, CAVE_CARROT_CRATE);
        registerItemBlock(event, WILD_CAVE_CARROTS);
        registerItemBlock(event, GOSSYPIUM);
        // The copper pot uses the imported cooking pot item class instead of a plain ItemBlock.
        registerCookingPotItem(event, COPPER_POT);
        registerItemBlock(event, STICKY_BASKET);
        registerItemBlock(event, STUFFED_SQUID);
        registerItemBlock(event, FAKE_MEATLOAF);
        registerItemBlock(event, GLAZED_ARACHNID_LIMBS);
    }

    /**
     * Returns a read-only view of the live list, so items added later still show through, but
     * callers cannot change it.
     */
    public static List<Item> getItemBlocks() {
        return Collections.unmodifiableList(ITEM_BLOCKS);
    }

    /**
     * Names the block under the miners_delight namespace rather than the bridge's own mod id, and
     * sets its translation key to miners_delight.<name>. The tabItem flag only decides whether the
     * block is put in the creative tab.
     */
    private static Block register(RegistryEvent.Register<Block> event, String name, Block block, boolean tabItem) {
        block.setRegistryName("miners_delight", name);
        block.func_149663_c("miners_delight." + name);
        if (tabItem) {
            block.func_149647_a(ModCreativeTab.TAB);
        }
        event.getRegistry().register(block);
        return block;
    }

    private static void registerItemBlock(RegistryEvent.Register<Item> event, Block block) {
        ItemBlock itemBlock = new ItemBlock(block);
        // The item reuses the block's registry name, so both register as miners_delight:<name>.
        itemBlock.setRegistryName(block.getRegistryName());
        itemBlock.func_77637_a(ModCreativeTab.TAB);
        event.getRegistry().register(itemBlock);
        ITEM_BLOCKS.add(itemBlock);
    }

    /**
     * Follows the same steps as registerItemBlock, but uses the cooking pot item type.
     */
    private static void registerCookingPotItem(RegistryEvent.Register<Item> event, Block block) {
        ItemCookingPot itemCookingPot = new ItemCookingPot(block);
        itemCookingPot.setRegistryName(block.getRegistryName());
        itemCookingPot.func_77637_a(ModCreativeTab.TAB);
        event.getRegistry().register(itemCookingPot);
        ITEM_BLOCKS.add(itemCookingPot);
    }
}
