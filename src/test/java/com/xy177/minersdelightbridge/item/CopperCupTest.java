/*
 * Checks the copper cup items: scooping and pouring water with right clicks, filling from and
 * emptying into a cauldron, and milking a cow. It also checks the container items left after use,
 * and the fluid handler that treats a cup as a 1000 unit tank that fills or drains whole. Clicks
 * go through the item's own methods or the host's block click, so the cup's handling is what gets
 * tested.
 */
package com.xy177.minersdelightbridge.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.registry.ModFluids;
import com.xy177.minersdelightbridge.registry.ModItems;

import net.minecraft.block.BlockCauldron;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import org.junit.jupiter.api.Test;
import standin.HostLauncher;

class CopperCupTest {
    private static final BlockPos BELOW = new BlockPos(0, 64, 0);

    /**
     * Puts the player just above BELOW, looking straight down, so a ray from the eyes hits the
     * block at BELOW.
     */
    private static EntityPlayer lookingDown(World world, ItemStack held) {
        EntityPlayer player = GameHost.player(world, held);
        player.func_70107_b(0.5D, 65.0D, 0.5D);
        player.field_70125_A = 90.0F;
        return player;
    }

    /**
     * Calls the held item's air right click and puts the returned stack back in the main hand, as
     * the game does with that result.
     */
    private static void rightClickAir(EntityPlayer player) {
        player.func_184611_a(EnumHand.MAIN_HAND, player.func_184614_ca().func_77973_b()
                .func_77659_a(player.field_70170_p, player, EnumHand.MAIN_HAND).func_188398_b());
    }

    @Test
    void cupsFillFromWaterCauldronsAndCowsAndPourBack() {
        World world = GameHost.world(false);
        // Places a water source at BELOW, over a solid block.
        world.func_175656_a(BELOW, Blocks.field_150355_j.func_176223_P());
        world.func_175656_a(BELOW.func_177977_b(), Blocks.field_150348_b.func_176223_P());
        EntityPlayer player = lookingDown(world, new ItemStack(ModItems.COPPER_CUP, 16));
        // One cup of 16 is used: 15 stay in hand, the water cup goes to the inventory, and the
        // source is removed.
        rightClickAir(player);
        assertEquals(15, player.func_184614_ca().func_190916_E());
        assertEquals(1, player.field_71071_by.count(ModItems.WATER_CUP));
        assertTrue(world.func_175623_d(BELOW));

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.WATER_CUP));
        // Pouring the water cup puts a source back at BELOW and leaves an empty cup in hand.
        rightClickAir(player);
        assertEquals(Blocks.field_150355_j, world.func_180495_p(BELOW).func_177230_c());
        assertEquals(ModItems.COPPER_CUP, player.func_184614_ca().func_77973_b());

        BlockPos cauldron = new BlockPos(3, 64, 3);
        // With a cauldron at level 3, one click takes all three levels into a water cup and the
        // next pours the cup back to 3.
        world.func_175656_a(cauldron, Blocks.field_150383_bp.func_176223_P().func_177226_a(BlockCauldron.field_176591_a, 3));
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, cauldron, EnumFacing.UP);
        assertEquals(ModItems.WATER_CUP, player.func_184614_ca().func_77973_b());
        assertEquals(0, (int) world.func_180495_p(cauldron).func_177229_b(BlockCauldron.field_176591_a));
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, cauldron, EnumFacing.UP);
        assertEquals(3, (int) world.func_180495_p(cauldron).func_177229_b(BlockCauldron.field_176591_a));
        assertEquals(ModItems.COPPER_CUP, player.func_184614_ca().func_77973_b());

        // Interacting with a cow swaps the held empty cup for a milk cup.
        ModItems.COPPER_CUP.func_111207_a(player.func_184614_ca(), player, new EntityCow(world), EnumHand.MAIN_HAND);
        assertEquals(ModItems.MILK_CUP, player.func_184614_ca().func_77973_b());
        // A filled cup leaves an empty cup as its container item and an empty cup leaves nothing.
        // Stacks are compared by toString because ItemStack has no value equality.
        assertEquals(new ItemStack(ModItems.COPPER_CUP).toString(), ModItems.WATER_CUP.getContainerItem(new ItemStack(ModItems.WATER_CUP)).toString());
        assertTrue(ModItems.COPPER_CUP.getContainerItem(new ItemStack(ModItems.COPPER_CUP)).func_190926_b());
    }

    @Test
    void aCupFillsAndDrainsAllOrNothingOnAStackOfOne() {
        // The lookup follows boot; ensureMilkFluid must keep the same milk instance registered
        // under milk.
        GameHost.boot();
        Fluid milk = ModFluids.getMilkFluid();
        ModFluids.ensureMilkFluid();
        assertSame(milk, FluidRegistry.getFluid("milk"));
        assertEquals("fluid.milk", milk.getUnlocalizedName());

        IFluidHandlerItem empty = FluidUtil.getFluidHandler(new ItemStack(ModItems.COPPER_CUP));
        // An empty cup takes nothing from a 999 water offer, while 1000 milk fits on a simulated
        // fill without changing the held item.
        assertEquals(0, empty.fill(new FluidStack(FluidRegistry.WATER, 999), true));
        assertEquals(1000, empty.fill(new FluidStack(milk, 1000), false));
        assertEquals(ModItems.COPPER_CUP, empty.getContainer().func_77973_b());
        // Offering 2000 fills exactly 1000 and turns the container into a milk cup, after which it
        // takes no more.
        assertEquals(1000, empty.fill(new FluidStack(milk, 2000), true));
        assertEquals(ModItems.MILK_CUP, empty.getContainer().func_77973_b());
        assertEquals(0, empty.fill(new FluidStack(milk, 1000), true));

        IFluidHandlerItem water = FluidUtil.getFluidHandler(new ItemStack(ModItems.WATER_CUP));
        // A water cup gives nothing for a 999 drain or a milk request, and a 5000 water request
        // drains just 1000, leaving an empty cup.
        assertNull(water.drain(999, true));
        assertNull(water.drain(new FluidStack(milk, 1000), true));
        assertEquals(1000, water.drain(new FluidStack(FluidRegistry.WATER, 5000), true).amount);
        assertEquals(ModItems.COPPER_CUP, water.getContainer().func_77973_b());
        // A stack of two refuses to fill, even though its tank properties still report that it
        // can.
        CopperCupFluidHandler stacked = new CopperCupFluidHandler(new ItemStack(ModItems.COPPER_CUP, 2));
        assertEquals(0, stacked.fill(new FluidStack(FluidRegistry.WATER, 1000), true));
        assertTrue(stacked.getTankProperties()[0].canFill());
        assertEquals(milk, FluidUtil.getFluidContained(new ItemStack(ModItems.MILK_CUP)).getFluid());
    }
}
