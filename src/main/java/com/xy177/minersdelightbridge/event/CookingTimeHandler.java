/*
 * Adjusts cooking on loaded furnaces so a spider-leg input has its own cook time: every third
 * server tick, at the end of the world tick, it scans the world's tile entities and sends each one
 * to a handler by exact class. Plain furnaces get their total cook time swapped between 300 and
 * 200 depending on whether the input is a spider leg. The other mod's smoker is matched by
 * class-name string and has one step of progress taken back per pass.
 */
package com.xy177.minersdelightbridge.event;

import com.xy177.minersdelightbridge.registry.ModItems;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod.EventBusSubscriber(modid = "miners_delight_bridge")
public final class CookingTimeHandler {
    private static final String FUTURE_MC_SMOKER = "thedarkcolour.futuremc.tile.TileFurnaceAdvanced$TileSmoker";

    private CookingTimeHandler() {
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Only the END phase on the server side runs, and only when the world time is a multiple
        // of 3, so each adjustment below happens once per three ticks.
        if (event.phase != TickEvent.Phase.END || event.world.field_72995_K || event.world.func_82737_E() % 3L != 0L) {
            return;
        }

        for (TileEntity tile : event.world.field_147482_g) {
            // Exact class equality, so subclasses of the vanilla furnace are left alone.
            if (tile.getClass() == TileEntityFurnace.class) {
                adjustVanillaFurnace((TileEntityFurnace) tile);
            } else if (FUTURE_MC_SMOKER.equals(tile.getClass().getName())) {
                adjustFutureMcSmoker((IInventory) tile);
            }
        }
    }

    // Furnace field 2 is the cook progress, field 3 the total cook time.
    private static void adjustVanillaFurnace(TileEntityFurnace furnace) {
        ItemStack input = furnace.func_70301_a(0);
        if (!input.func_190926_b() && input.func_77973_b() == ModItems.SPIDER_LEG) {
            // Requires progress already above zero. A furnace that is not cooking keeps its
            // current total until it starts.
            if (furnace.func_174887_a_(2) > 0 && furnace.func_174887_a_(3) != 300) {
                furnace.func_174885_b(3, 300);
            }
        } else if (furnace.func_174887_a_(3) == 300) {
            furnace.func_174885_b(3, 200);
        }
    }

    private static void adjustFutureMcSmoker(IInventory smoker) {
        ItemStack input = smoker.func_70301_a(0);
        int progress = smoker.func_174887_a_(2);
        // With progress between 1 and 99, subtracting one every third tick takes back one step per
        // pass. At 0 or from 100 up it is left alone.
        if (!input.func_190926_b() && input.func_77973_b() == ModItems.SPIDER_LEG && progress > 0 && progress < 100) {
            smoker.func_174885_b(2, progress - 1);
        }
    }
}
