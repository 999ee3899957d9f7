/*
 * Tests the bridge's plants on a test world: stone-surface plants and their STONE flag, wild cave
 * carrots spreading over rich soil, potting gossypium, and cave carrot crops on farmland. Random
 * ticks are driven by calling the block's tick method directly with a seeded Random, so the
 * outcomes repeat from run to run.
 */
package com.xy177.minersdelightbridge.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.registry.ModBlocks;
import com.xy177.minersdelightbridge.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import standin.HostLauncher;

class PlantTest {
    private static final BlockPos SOIL = new BlockPos(0, 64, 0);
    private static final BlockPos AT = SOIL.func_177984_a();

    /**
     * Breaks the block with drops on and reads only the entities added after the recorded list
     * size. The cast assumes every new entity is an EntityItem.
     */
    private static List<Item> drops(World world, BlockPos pos) {
        int before = world.field_72996_f.size();
        world.func_175655_b(pos, true);
        List<Item> items = new ArrayList<Item>();
        for (Entity entity : world.field_72996_f.subList(before, world.field_72996_f.size())) items.add(((EntityItem) entity).func_92059_d().func_77973_b());
        return items;
    }

    @Test
    void stonePlantsTrackTheBlockBelowAndBreakWithoutSupport() {
        World world = GameHost.world(false);
        world.func_175656_a(SOIL, Blocks.field_150348_b.func_176223_P());
        HostLauncher.rightClickBlock(GameHost.player(world, new ItemStack(ModBlocks.GOSSYPIUM)), EnumHand.MAIN_HAND, SOIL, EnumFacing.UP);
        // Gossypium placed on field_150348_b sets STONE. Swapping the block below to
        // field_150346_d clears STONE without replanting, so the plant reacts to changes below it.
        assertTrue(world.func_180495_p(AT).func_177229_b(StoneSurfacePlantBlock.STONE));
        world.func_175656_a(SOIL, Blocks.field_150346_d.func_176223_P());
        assertFalse(world.func_180495_p(AT).func_177229_b(StoneSurfacePlantBlock.STONE));
        // With field_150355_j below, the plant cannot stay and AT becomes air; wild cave carrots
        // also report that they cannot be placed there.
        world.func_175656_a(SOIL, Blocks.field_150355_j.func_176223_P());
        assertTrue(world.func_175623_d(AT));
        assertFalse(ModBlocks.WILD_CAVE_CARROTS.func_176196_c(world, AT));
    }

    @Test
    void wildCaveCarrotsSpreadOnRichSoilSometimesAsGossypium() {
        World world = GameHost.world(false);
        // An 11 by 11 layer of rich soil centred under AT gives the spread room on every side.
        for (BlockPos pos : BlockPos.func_177980_a(SOIL.func_177982_a(-5, 0, -5), SOIL.func_177982_a(5, 0, 5))) {
            world.func_175656_a(pos, com.wdcftgg.farmersdelightlegacy.common.registry.ModBlocks.RICH_SOIL.func_176223_P());
        }
        world.func_175656_a(AT, ModBlocks.WILD_CAVE_CARROTS.func_176223_P());
        Random random = new Random(7L);
        List<Block> grown = new ArrayList<Block>();
        // 400 direct ticks with seed 7 make enough spread attempts for both kinds of plant to
        // appear.
        for (int tick = 0; tick < 400; tick++) {
            ModBlocks.WILD_CAVE_CARROTS.func_180650_b(world, AT, world.func_180495_p(AT), random);
        }
        for (BlockPos pos : BlockPos.func_177980_a(AT.func_177982_a(-5, -1, -5), AT.func_177982_a(5, 1, 5))) {
            // Only new plants in AT's own layer (y 65) are collected, and AT itself is skipped.
            if (!world.func_175623_d(pos) && !pos.equals(AT) && pos.func_177956_o() == 65) grown.add(world.func_180495_p(pos).func_177230_c());
        }
        // The spread yields both new wild carrots and gossypium, and no more than four of the new
        // plants are wild carrots.
        assertTrue(grown.contains(ModBlocks.WILD_CAVE_CARROTS) && grown.contains(ModBlocks.GOSSYPIUM), grown.toString());
        assertTrue(grown.stream().filter(b -> b == ModBlocks.WILD_CAVE_CARROTS).count() <= 4);
    }

    @Test
    void gossypiumGoesIntoAnEmptyFlowerPotAndComesBackOut() {
        World world = GameHost.world(false);
        world.func_175656_a(AT, Blocks.field_150457_bL.func_176223_P());
        EntityPlayer player = GameHost.player(world, new ItemStack(ModBlocks.GOSSYPIUM, 2));
        // Potting takes one gossypium from a stack of two. Breaking the pot then drops
        // field_151162_bE and the gossypium item, as PottedGossypiumBlock.getDrops adds both.
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, AT, EnumFacing.UP);
        assertEquals(ModBlocks.POTTED_GOSSYPIUM, world.func_180495_p(AT).func_177230_c());
        assertEquals(1, player.func_184614_ca().func_190916_E());
        List<Item> dropped = drops(world, AT);
        assertTrue(dropped.contains(Items.field_151162_bE) && dropped.contains(Item.func_150898_a(ModBlocks.GOSSYPIUM)), dropped.toString());

        world.func_175656_a(AT, Blocks.field_150457_bL.func_176223_P());
        // In creative mode the pot still fills, but the held count stays at 1.
        player.field_71075_bZ.field_75098_d = true;
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, AT, EnumFacing.UP);
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertEquals(ModBlocks.POTTED_GOSSYPIUM, world.func_180495_p(AT).func_177230_c());
    }

    @Test
    void caveCarrotsPlantOnFarmlandGrowAndDropCaveCarrots() {
        World world = GameHost.world(false);
        world.func_175656_a(SOIL, Blocks.field_150458_ak.func_176223_P());
        EntityPlayer player = GameHost.player(world, new ItemStack(ModItems.CAVE_CARROT, 2));
        // A cave carrot clicked on top of field_150458_ak plants the default CAVE_CARROTS state at
        // AT and uses up one item.
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, SOIL, EnumFacing.UP);
        assertEquals(ModBlocks.CAVE_CARROTS.func_176223_P(), world.func_180495_p(AT));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        Random random = new Random(3L);
        // 300 ticks with seed 3 bring the crop to age 7, the top of BlockCrops' age range. Every
        // drop is then a cave carrot, matching CaveCarrotCropBlock's seed and crop items.
        for (int tick = 0; tick < 300; tick++) ModBlocks.CAVE_CARROTS.func_180650_b(world, AT, world.func_180495_p(AT), random);
        assertEquals(7, (int) world.func_180495_p(AT).func_177229_b(BlockCrops.field_176488_a));
        List<Item> dropped = drops(world, AT);
        assertFalse(dropped.isEmpty());
        for (Item item : dropped) assertEquals(ModItems.CAVE_CARROT, item);
    }
}
