/*
 * Exercises the copper pot's container and screen in host worlds: opening from a right click,
 * drawing the GUI with its draw calls recorded as text, and moving stacks with shift-click. It
 * also covers paying out stored experience and syncing progress fields to listeners. Each test
 * places the pot on a fixed block at POT and works on the tile entity found there.
 */
package com.xy177.minersdelightbridge.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.MinersDelightBridge;
import com.xy177.minersdelightbridge.client.gui.CopperPotGui;
import com.xy177.minersdelightbridge.registry.ModItems;
import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import org.junit.jupiter.api.Test;
import standin.HostLauncher;

class CopperPotContainerTest {
    private static final BlockPos POT = new BlockPos(0, 65, 0);

    /**
     * Sets the block under POT before the pot itself, then casts the tile entity that the pot
     * block created there.
     */
    private static CopperPotTileEntity pot(World world) {
        world.func_175656_a(POT.func_177977_b(), Blocks.field_189877_df.func_176223_P());
        world.func_175656_a(POT, com.xy177.minersdelightbridge.registry.ModBlocks.COPPER_POT.func_176223_P());
        return (CopperPotTileEntity) world.func_175625_s(POT);
    }

    @Test
    void rightClickWithAnEmptyHandOpensTheContainerThenTheScreenDraws() {
        World server = GameHost.world(false);
        pot(server);
        EntityPlayer player = GameHost.player(server, ItemStack.field_190927_a);
        // An empty-handed right click on the server opens a container of 43 slots: 7 pot slots
        // ahead of the player's 36.
        HostLauncher.rightClickBlock(player, EnumHand.MAIN_HAND, POT, EnumFacing.UP);
        assertTrue(player.field_71070_bA instanceof CopperPotContainer);
        assertEquals(43, player.field_71070_bA.field_75151_b.size());

        World client = GameHost.world(true);
        CopperPotTileEntity pot = pot(client);
        // Field 0 at 80 and a meal in the display slot give the screen a progress value and
        // something to hover over.
        pot.func_174885_b(0, 80);
        pot.func_70299_a(CopperPotTileEntity.MEAL_DISPLAY_SLOT, new ItemStack(ModItems.CAVE_SOUP));
        EntityPlayer viewer = GameHost.player(client, ItemStack.field_190927_a);
        viewer.openGui(MinersDelightBridge.INSTANCE, 0, client, 0, 65, 0);
        CopperPotGui screen = (CopperPotGui) Minecraft.func_71410_x().field_71462_r;
        // DRAWN records each draw call as a line of text; clearing it first keeps only this frame.
        Gui.DRAWN.clear();
        // The mouse sits 120 across and 30 down inside the GUI, over the meal display, so a
        // tooltip for the meal is drawn.
        screen.func_73863_a(screen.getGuiLeft() + 120, screen.getGuiTop() + 30, 0.0F);
        String drawn = Gui.DRAWN.toString();
        assertTrue(drawn.contains("bind miners_delight:textures/gui/copper_pot.png"), drawn);
        assertTrue(drawn.contains("text \"Copper Pot\" at 28,6"), drawn);
        assertTrue(drawn.contains("text \"container.inventory\" at 8,72"), drawn);
        // Two blits come from the texture's column at 176: one of 17x15 at the top and one of
        // 13x17 starting 15 lower.
        assertTrue(drawn.contains("uv 176,0 size 17x15"), drawn);
        assertTrue(drawn.contains("uv 176,15 size 13x17"), drawn);
        // The tooltip lists the meal and the item it is served on.
        assertTrue(drawn.contains("tooltip [Cave Soup, Served on: item.bowl.name] at 245,67"), drawn);
    }

    @Test
    void shiftClickSortsContainersInputsAndOutputsAndPaysExperience() {
        World world = GameHost.world(false);
        CopperPotTileEntity pot = pot(world);
        EntityPlayer player = GameHost.player(world, ItemStack.field_190927_a);
        CopperPotContainer container = new CopperPotContainer(player.field_71071_by, pot);
        // Container slots 7 and 8 reach player slots 9 and 10, so 3 items and 5 cave carrots are
        // placed there.
        player.field_71071_by.func_70299_a(9, new ItemStack(Items.field_151054_z, 3));
        player.field_71071_by.func_70299_a(10, new ItemStack(ModItems.CAVE_CARROT, 5));
        // Shift-clicking slot 7 moves all 3 into the pot's container slot and returns the moved
        // stack.
        assertEquals(3, container.func_82846_b(player, 7).func_190916_E());
        assertEquals(Items.field_151054_z, pot.func_70301_a(CopperPotTileEntity.CONTAINER_SLOT).func_77973_b());
        // The carrots go to input slot 0; slot 20 is then empty, so its shift-click returns an
        // empty stack.
        container.func_82846_b(player, 8);
        assertEquals(5, pot.func_70301_a(0).func_190916_E());
        assertTrue(container.func_82846_b(player, 20).func_190926_b());
        // Moving the carrots back out of pot slot 0 puts all 5 in player slot 8.
        container.func_82846_b(player, 0);
        assertEquals(5, player.field_71071_by.func_70301_a(8).func_190916_E());

        pot.func_70299_a(CopperPotTileEntity.OUTPUT_SLOT, new ItemStack(ModItems.BAT_ROLLS, 2));
        // Stored experience of 4.0 is loaded through NBT, and taking the output pays it out as
        // orbs worth 4 in total.
        pot.func_145839_a(withExperience(pot, 4.0F));
        container.func_82846_b(player, 6);
        assertEquals(2, player.field_71071_by.count(ModItems.BAT_ROLLS));
        int experience = 0;
        for (Object entity : world.field_72996_f) if (entity instanceof EntityXPOrb) experience += ((EntityXPOrb) entity).field_70530_e;
        assertEquals(4, experience);
    }

    /**
     * Reads the pot's saved NBT and overrides only StoredExperience, so reloading keeps its slots.
     */
    private static net.minecraft.nbt.NBTTagCompound withExperience(CopperPotTileEntity pot, float experience) {
        net.minecraft.nbt.NBTTagCompound tag = pot.func_189515_b(new net.minecraft.nbt.NBTTagCompound());
        tag.func_74776_a("StoredExperience", experience);
        return tag;
    }

    @Test
    void progressIsSentOnceThenOnlyWhenItChanges() {
        World world = GameHost.world(false);
        CopperPotTileEntity pot = pot(world);
        CopperPotContainer container = new CopperPotContainer(GameHost.player(world, ItemStack.field_190927_a).field_71071_by, pot);
        final List<String> sent = new ArrayList<String>();
        // Adding a listener sends every progress field once; only value updates are recorded here.
        container.func_75132_a(new IContainerListener() {
            public void func_71110_a(Container c, NonNullList<ItemStack> items) { }
            public void func_71111_a(Container c, int slot, ItemStack stack) { }
            public void func_71112_a(Container c, int id, int value) { sent.add(id + "=" + value); }
        });
        // The starting values are field 0 at 0 and field 1 at 160.
        assertTrue(sent.containsAll(java.util.Arrays.asList("0=0", "1=160")));
        sent.clear();
        pot.func_174885_b(0, 7);
        // Two syncs after one change send a single update, so unchanged values are not resent.
        container.func_75142_b();
        container.func_75142_b();
        assertEquals("[0=7]", sent.toString());
        // A received progress update sets the pot's field 1 directly.
        container.func_75137_b(1, 99);
        assertEquals(99, pot.func_174887_a_(1));
    }
}
