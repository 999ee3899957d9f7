/*
 * Drives a copper pot through a small game world. A player places it on a heat source, the
 * ingredient slots are filled directly, and the world is ticked so the pot cooks. The helpers
 * share the fixed position POT, and each test creates its own world before placing a pot. The
 * tests cover cooking into stored servings and serving them by hand or through the container slot.
 * They also cover the handle and support block states, stalled and falling-back progress, NBT
 * round trips, side access, and keeping the meal when the pot is broken and placed again.
 */
package com.xy177.minersdelightbridge.tile;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.block.CopperPotBlock;
import com.xy177.minersdelightbridge.registry.ModBlocks;
import com.xy177.minersdelightbridge.registry.ModItems;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import standin.HostLauncher;

class CopperPotTest {
    /**
     * Every pot sits here; placePot clicks the top face of the block below, so the new pot lands
     * at this position.
     */
    static final BlockPos POT = new BlockPos(0, 65, 0);

    /** A copper pot placed by a player on magma, facing the player. */
    static CopperPotTileEntity placePot(World world) {
        // The heat block is set before placing, so the pot is already on heat when it appears and
        // the first test can expect SUPPORT to be set.
        world.func_175656_a(POT.func_177977_b(), Blocks.field_189877_df.func_176223_P());
        EntityPlayer player = GameHost.player(world, new ItemStack(ModBlocks.COPPER_POT));
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, POT.func_177977_b(), EnumFacing.UP);
        return (CopperPotTileEntity) world.func_175625_s(POT);
    }

    static void fill(CopperPotTileEntity pot, ItemStack... inputs) {
        // Stacks go into slots 0 upward in argument order, replacing whatever was there.
        for (int i = 0; i < inputs.length; i++) pot.func_70299_a(i, inputs[i]);
    }

    static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    /**
     * Returns one cave soup ingredient; the carrot at index 0 comes as a stack of 2, so one carrot
     * remains after a batch, which the first test checks.
     */
    static ItemStack caveSoupIngredient(int index) {
        Item[] items = {ModItems.CAVE_CARROT, GameHost.item("minecraft:red_mushroom"), GameHost.item("minecraft:brown_mushroom"),
            GameHost.item("minecraft:brown_mushroom")};
        return new ItemStack(items[index], index == 0 ? 2 : 1);
    }

    @Test
    void placedOnHeatItCooksBowlSoupIntoCupServingsAndServesThem() {
        World world = GameHost.world(false);
        CopperPotTileEntity pot = placePot(world);
        IBlockState state = world.func_180495_p(POT);
        assertEquals(EnumFacing.NORTH, state.func_177229_b(CopperPotBlock.FACING));
        assertTrue(state.func_177229_b(CopperPotBlock.SUPPORT));
        fill(pot, caveSoupIngredient(0), caveSoupIngredient(1), caveSoupIngredient(2), caveSoupIngredient(3));
        // Cooking takes 160 ticks here: after 159 ticks there is still no meal, and it appears on
        // tick 160.
        tick(world, 159);
        assertTrue(pot.getStoredMealStack().func_190926_b());
        tick(world, 1);
        // One batch yields 2 servings, stored with the copper cup as their container; the carrot
        // stack falls from 2 to 1 and the single red mushroom is used up.
        assertEquals(2, pot.getStoredMealStack().func_190916_E());
        assertEquals(ModItems.CAVE_SOUP_CUP, pot.getStoredMealStack().func_77973_b());
        assertEquals(ModItems.COPPER_CUP, pot.getContainer().func_77973_b());
        assertEquals(1, pot.func_70301_a(0).func_190916_E());
        assertTrue(pot.func_70301_a(1).func_190926_b());

        EntityPlayer player = GameHost.player(world, new ItemStack(ModItems.COPPER_CUP, 3));
        // Clicking while holding 3 copper cups serves one portion: one cup leaves the hand (3 to
        // 2), a soup cup enters the inventory, and the last spawned entity is an XP orb whose
        // field_70530_e is 1.
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, POT, EnumFacing.UP);
        assertEquals(2, player.func_184614_ca().func_190916_E());
        assertEquals(1, player.field_71071_by.count(ModItems.CAVE_SOUP_CUP));
        assertEquals(1, ((EntityXPOrb) world.field_72996_f.get(world.field_72996_f.size() - 1)).field_70530_e);

        // Cups put in the container slot are served on the next tick: 1 serving goes to the output
        // and 5 cups become 4, which uses up the last of the 2 servings.
        pot.func_70299_a(CopperPotTileEntity.CONTAINER_SLOT, new ItemStack(ModItems.COPPER_CUP, 5));
        tick(world, 1);
        assertEquals(1, pot.func_70301_a(CopperPotTileEntity.OUTPUT_SLOT).func_190916_E());
        assertEquals(4, pot.func_70301_a(CopperPotTileEntity.CONTAINER_SLOT).func_190916_E());
        assertFalse(pot.hasCookedMeal());
    }

    @Test
    void sneakingTogglesTheHandleAndHangingPotsStartWithIt() {
        World world = GameHost.world(false);
        placePot(world);
        // Sneaking with an empty hand, the first click sets HANDLE and clears SUPPORT, and the
        // second click sets SUPPORT again.
        EntityPlayer player = GameHost.player(world, ItemStack.field_190927_a);
        player.func_70095_a(true);
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, POT, EnumFacing.UP);
        assertTrue(world.func_180495_p(POT).func_177229_b(CopperPotBlock.HANDLE));
        assertFalse(world.func_180495_p(POT).func_177229_b(CopperPotBlock.SUPPORT));
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, POT, EnumFacing.UP);
        assertTrue(world.func_180495_p(POT).func_177229_b(CopperPotBlock.SUPPORT));

        // Clicking the underside of a stone block hangs a pot below it, and that pot must start
        // with HANDLE set.
        BlockPos ceiling = new BlockPos(5, 70, 5);
        world.func_175656_a(ceiling, Blocks.field_150348_b.func_176223_P());
        HostLauncher.rightClickBlock(GameHost.player(world, new ItemStack(ModBlocks.COPPER_POT)), EnumHand.MAIN_HAND, ceiling, EnumFacing.DOWN);
        assertTrue(world.func_180495_p(ceiling.func_177977_b()).func_177229_b(CopperPotBlock.HANDLE));
        IBlockState hanging = world.func_180495_p(ceiling.func_177977_b());
        // Converting the hanging state to metadata and back must give the same state, so the
        // handle is kept in the stored meta.
        assertEquals(hanging, ModBlocks.COPPER_POT.func_176203_a(ModBlocks.COPPER_POT.func_176201_c(hanging)));
    }

    @Test
    void containerlessMealsGoToTheOutputAndRemaindersDrop() {
        World world = GameHost.world(false);
        CopperPotTileEntity pot = placePot(world);
        // Bat wing and spider leg cook into bat rolls that go straight to the output slot, with no
        // container step, after the same 160 ticks.
        fill(pot, new ItemStack(ModItems.BAT_WING), new ItemStack(ModItems.SPIDER_LEG));
        tick(world, 160);
        assertEquals(ModItems.BAT_ROLLS, pot.func_70301_a(CopperPotTileEntity.OUTPUT_SLOT).func_77973_b());

        // The output slot is cleared so the second batch starts with an empty output.
        pot.func_70304_b(CopperPotTileEntity.OUTPUT_SLOT);
        fill(pot, GameHost.stack("farmersdelight:onion", 1), GameHost.stack("farmersdelight:onion", 1),
                new ItemStack(Items.field_151025_P), new ItemStack(ModItems.MILK_CUP));
        tick(world, 160);
        // Stacks are compared by their string form because ItemStack does not override equals; two
        // onion soup cups must be stored.
        assertEquals(new ItemStack(ModItems.ONION_SOUP_CUP, 2).toString(), pot.getStoredMealStack().toString());
        // The last spawned entity must be a dropped copper cup, the remainder left by the milk cup
        // ingredient.
        Entity dropped = world.field_72996_f.get(world.field_72996_f.size() - 1);
        assertEquals(ModItems.COPPER_CUP, ((EntityItem) dropped).func_92059_d().func_77973_b());
    }

    @Test
    void cookingStopsWithoutHeatOrRoomAndProgressFallsBack() {
        World world = GameHost.world(false);
        CopperPotTileEntity pot = placePot(world);
        // A foreign stack in the meal display slot leaves no room, so 5 ticks pass without
        // progress.
        pot.func_70299_a(CopperPotTileEntity.MEAL_DISPLAY_SLOT, new ItemStack(ModItems.BAT_SOUP_CUP));
        fill(pot, caveSoupIngredient(0), caveSoupIngredient(1), caveSoupIngredient(2), caveSoupIngredient(3));
        tick(world, 5);
        assertEquals(0, pot.func_174887_a_(0));
        pot.func_70304_b(CopperPotTileEntity.MEAL_DISPLAY_SLOT);
        // Once the slot is free, progress grows by one per tick: after 10 ticks it is 10, and
        // scaled to 96 that is 10 × 96 / 160 = 6.
        tick(world, 10);
        assertEquals(10, pot.func_174887_a_(0));
        assertEquals(6, pot.getCookProgressionScaled(96));
        // Removing the heat block below stops cooking and makes progress fall back: 2 ticks take
        // it from 10 to 6, 2 per tick, and SUPPORT turns false.
        world.func_175698_g(POT.func_177977_b());
        tick(world, 2);
        assertEquals(6, pot.func_174887_a_(0));
        assertFalse(world.func_180495_p(POT).func_177229_b(CopperPotBlock.SUPPORT));
    }

    @Test
    void nbtSidesAndBreakingKeepTheMeal() {
        World world = GameHost.world(false);
        CopperPotTileEntity pot = placePot(world);
        // The slots get 2 carrots, 2 red mushrooms and 3 + 1 brown mushrooms. That is enough for a
        // first batch at tick 160 and, from what is left, a second batch that is 10 ticks in at
        // tick 170.
        int[] counts = {2, 2, 3, 1};
        for (int i = 0; i < 4; i++) pot.func_70299_a(i, new ItemStack(caveSoupIngredient(i).func_77973_b(), counts[i]));
        tick(world, 170);
        NBTTagCompound tag = pot.func_189515_b(new NBTTagCompound());
        // A fresh tile entity that reads the saved tag must write an identical tag and keep the
        // progress of 10.
        CopperPotTileEntity copy = new CopperPotTileEntity();
        copy.func_145839_a(tag);
        assertEquals(tag.toString(), copy.func_189515_b(new NBTTagCompound()).toString());
        assertEquals(10, copy.func_174887_a_(0));
        // The top face exposes the four ingredient slots. The north side accepts the container
        // item into the container slot but refuses ingredients into slot 0. The output can be
        // pulled from below but not from the east.
        assertArrayEquals(new int[]{0, 1, 2, 3}, pot.func_180463_a(EnumFacing.UP));
        assertTrue(pot.func_180462_a(CopperPotTileEntity.CONTAINER_SLOT, new ItemStack(Items.field_151054_z), EnumFacing.NORTH));
        assertFalse(pot.func_180462_a(0, new ItemStack(ModItems.CAVE_CARROT), EnumFacing.NORTH));
        assertTrue(pot.func_180461_b(CopperPotTileEntity.OUTPUT_SLOT, ItemStack.field_190927_a, EnumFacing.DOWN));
        assertFalse(pot.func_180461_b(CopperPotTileEntity.OUTPUT_SLOT, ItemStack.field_190927_a, EnumFacing.EAST));

        // The entities spawned by the break come after this index, and the pot's own item among
        // them carries the meal.
        int before = world.field_72996_f.size();
        world.func_175655_b(POT, true);
        ItemStack potItem = null;
        for (Entity entity : world.field_72996_f.subList(before, world.field_72996_f.size())) {
            if (((EntityItem) entity).func_92059_d().func_77973_b() == Item.func_150898_a(ModBlocks.COPPER_POT)) potItem = ((EntityItem) entity).func_92059_d();
        }
        // In a second world the pot goes on stone rather than heat; placing the kept item must
        // restore the 2 servings and the copper cup container.
        World other = GameHost.world(false);
        other.func_175656_a(POT.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        HostLauncher.rightClickBlock(GameHost.player(other, potItem), EnumHand.MAIN_HAND, POT.func_177977_b(), EnumFacing.UP);
        CopperPotTileEntity placed = (CopperPotTileEntity) other.func_175625_s(POT);
        assertEquals(2, placed.getStoredMealStack().func_190916_E());
        assertEquals(ModItems.COPPER_CUP, placed.getContainer().func_77973_b());
    }
}
