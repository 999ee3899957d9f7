/*
 * Drives the sticky basket and feast blocks through simulated right clicks, world ticks and direct
 * block calls on a test world. The basket part checks how WATERLOGGED follows water placed in,
 * drained with held items, or poured in. It also checks that the basket opens only when wet, how
 * it slows entities, and how its metadata maps. The feast part checks that servings need the right
 * container item, and what is left at the block afterward.
 */
package com.xy177.minersdelightbridge.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.wdcftgg.farmersdelightlegacy.common.block.BlockBasket;
import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.registry.ModBlocks;
import com.xy177.minersdelightbridge.registry.ModItems;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import standin.HostLauncher;

class BasketAndFeastTest {
    private static final String TOO_STICKY = "The basket is too sticky to open. Waterlog it first.";
    private static final BlockPos FLOOR = new BlockPos(0, 64, 0);
    private static final BlockPos AT = FLOOR.func_177984_a();

    /**
     * Each use right-clicks the top face of AT with the main hand, in creative mode if asked, and
     * returns the player so the test can inspect its hand and inventory.
     */
    private static EntityPlayer use(World world, ItemStack held, boolean creative) {
        EntityPlayer player = GameHost.player(world, held);
        player.field_71075_bZ.field_75098_d = creative;
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, AT, EnumFacing.UP);
        return player;
    }

    private static boolean waterlogged(World world) {
        return world.func_180495_p(AT).func_177229_b(StickyBasketBlock.WATERLOGGED);
    }

    @Test
    void stickyBasketTakesWaterFromBucketsAndOnlyOpensWet() {
        World world = GameHost.world(false);
        // Placing the basket item against the floor while water fills AT makes the placed basket
        // start waterlogged.
        world.func_175656_a(FLOOR, Blocks.field_150348_b.func_176223_P());
        world.func_175656_a(AT, Blocks.field_150355_j.func_176223_P());
        HostLauncher.rightClickBlock(GameHost.player(world, new ItemStack(ModBlocks.STICKY_BASKET)), EnumHand.MAIN_HAND, FLOOR, EnumFacing.UP);
        assertTrue(waterlogged(world));
        // Clicking with two field_151133_ar drains the basket. The hand keeps one, and one
        // field_151131_as goes into the inventory instead of the held stack.
        EntityPlayer player = use(world, new ItemStack(Items.field_151133_ar, 2), false);
        assertFalse(waterlogged(world));
        assertEquals(1, player.func_184614_ca().func_190916_E());
        assertEquals(1, player.field_71071_by.count(Items.field_151131_as));

        // A dry basket refuses an empty hand and shows TOO_STICKY on the action bar rather than as
        // a chat line.
        EntityPlayer dry = use(world, ItemStack.field_190927_a, false);
        assertEquals(TOO_STICKY, dry.lastStatusMessage.func_150260_c());
        assertTrue(dry.lastStatusOnActionBar);
        EntityItem entity = new EntityItem(world, 0.5, 65.5, 0.5, ItemStack.field_190927_a);
        // With all motion set to 1.0, contact leaves x motion at 0.25 and y at 0.05 (within 1e-9),
        // so sideways and vertical motion are reduced by different factors.
        entity.field_70159_w = entity.field_70181_x = entity.field_70179_y = 1.0D;
        ModBlocks.STICKY_BASKET.func_180634_a(world, AT, world.func_180495_p(AT), entity);
        assertEquals(0.25D, entity.field_70159_w);
        assertEquals(0.05D, entity.field_70181_x, 1.0E-9);

        IInventory basket = (IInventory) world.func_175625_s(AT);
        // Three items are put in slot 0 before refilling, to show that waterlogging by a click
        // keeps the basket's contents.
        basket.func_70299_a(0, new ItemStack(ModItems.MOSS, 3));
        EntityPlayer filling = use(world, new ItemStack(Items.field_151131_as), false);
        assertTrue(waterlogged(world));
        assertEquals(Items.field_151133_ar, filling.func_184614_ca().func_77973_b());
        assertEquals(3, ((IInventory) world.func_175625_s(AT)).func_70301_a(0).func_190916_E());
        // In creative mode, draining leaves the held field_151133_ar as it was and adds no
        // field_151131_as, yet the basket still dries.
        EntityPlayer creative = use(world, new ItemStack(Items.field_151133_ar), true);
        assertEquals(Items.field_151133_ar, creative.func_184614_ca().func_77973_b());
        assertEquals(0, creative.field_71071_by.count(Items.field_151131_as));
        assertFalse(waterlogged(world));
    }

    @Test
    void poweredBasketsStopAndMetaKeepsFacingAndWater() {
        World world = GameHost.world(false);
        // A waterlogged basket pulls in an item entity above it within one tick. Then placing
        // field_150451_bX to the east clears ENABLED on the next tick.
        world.func_175656_a(AT, ModBlocks.STICKY_BASKET.func_176223_P().func_177226_a(StickyBasketBlock.WATERLOGGED, true));
        world.func_72838_d(new EntityItem(world, 0.5, 65.2, 0.5, new ItemStack(ModItems.MOSS)));
        world.tick();
        assertEquals(1, ((IInventory) world.func_175625_s(AT)).func_70301_a(0).func_190916_E());
        world.func_175656_a(AT.func_177972_a(EnumFacing.EAST), Blocks.field_150451_bX.func_176223_P());
        world.tick();
        assertFalse(world.func_180495_p(AT).func_177229_b(BlockBasket.ENABLED));

        IBlockState state = ModBlocks.STICKY_BASKET.func_176223_P().func_177226_a(StickyBasketBlock.WATERLOGGED, true);
        // The waterlogged default state maps to meta 9 and back, and meta 7 gives its dry twin.
        // assertSame checks that the exact state objects come back.
        assertEquals(9, ModBlocks.STICKY_BASKET.func_176201_c(state));
        assertSame(state, ModBlocks.STICKY_BASKET.func_176203_a(9));
        assertSame(state.func_177226_a(StickyBasketBlock.WATERLOGGED, false), ModBlocks.STICKY_BASKET.func_176203_a(7));
    }

    @Test
    void feastsHandOutServingsInTheContainerTheyNeed() {
        World world = GameHost.world(false);
        // A click with a cave carrot, which is not the container the feast needs, hands out no
        // serving.
        world.func_175656_a(AT, ModBlocks.STUFFED_SQUID.func_176223_P());
        EntityPlayer player = GameHost.player(world, new ItemStack(ModItems.CAVE_CARROT));
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, AT, EnumFacing.UP);
        assertEquals(0, player.field_71071_by.count(ModItems.BOWL_OF_STUFFED_SQUID));
        // Six clicks with six field_151054_z give only five servings and leave AT as air.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151054_z, 6));
        for (int i = 0; i < 6; i++) HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, AT, EnumFacing.UP);
        assertEquals(5, player.field_71071_by.count(ModItems.BOWL_OF_STUFFED_SQUID));
        assertTrue(world.func_175623_d(AT));

        world.func_175656_a(AT, ModBlocks.GLAZED_ARACHNID_LIMBS.func_176223_P());
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151054_z, 6));
        // Glazed arachnid limbs take the same container item. Four clicks give four plates and
        // bring the servings property to 0, while the feast block is still at AT.
        for (int i = 0; i < 4; i++) HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, AT, EnumFacing.UP);
        assertEquals(4, player.field_71071_by.count(ModItems.PLATE_OF_GLAZED_ARACHNID_LIMBS));
        assertEquals(0, (int) world.func_180495_p(AT).func_177229_b(((MinersDelightFeastBlock) ModBlocks.GLAZED_ARACHNID_LIMBS).getServingsProperty()));
    }
}
