/*
 * Runs a furnace and a smoker through simulated world ticks to check the cooking time handler.
 * Spider legs stretch a furnace's total cook time from 200 to 300, and it drops back once the
 * input is gone. Smoker progress on spider legs is held back, and client worlds are left alone.
 */
package com.xy177.minersdelightbridge.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.registry.ModItems;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;
import thedarkcolour.futuremc.tile.TileFurnaceAdvanced;

class CookingTimeHandlerTest {
    /**
     * Each tick advances the world and then posts a server START and END world tick, so handlers
     * listening on either phase run once per tick.
     */
    private static void run(World world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
        }
    }

    @Test
    void furnacesTakeLongerOverSpiderLegsAndSmokersAreSlowed() {
        World world = GameHost.world(false);
        TileEntityFurnace furnace = new TileEntityFurnace();
        world.func_175690_a(new BlockPos(0, 64, 0), furnace);
        furnace.func_70299_a(0, new ItemStack(ModItems.SPIDER_LEG, 2));
        furnace.func_70299_a(1, new ItemStack(Items.field_151044_h));
        run(world, 2);
        // Two ticks in, field 3 still reads the default 200; the handler's 300 shows one tick
        // later.
        assertEquals(200, furnace.func_174887_a_(3));
        run(world, 1);
        assertEquals(300, furnace.func_174887_a_(3));
        // After 2 + 1 + 296 = 299 ticks the output is still empty, and the 300th tick yields the
        // baked leg, matching the stretched time.
        run(world, 296);
        assertEquals(0, furnace.func_70301_a(2).func_190916_E());
        run(world, 1);
        assertEquals(ModItems.BAKED_SPIDER_LEG, furnace.func_70301_a(2).func_77973_b());
        // Emptying the input and forcing 300 shows the handler puts the default back within three
        // ticks.
        furnace.func_70301_a(0).func_190920_e(0);
        furnace.func_174885_b(3, 300);
        run(world, 3);
        assertEquals(200, furnace.func_174887_a_(3));

        TileFurnaceAdvanced.TileSmoker smoker = new TileFurnaceAdvanced.TileSmoker();
        world.func_175690_a(new BlockPos(2, 64, 0), smoker);
        smoker.func_70299_a(0, new ItemStack(ModItems.SPIDER_LEG));
        // Fields 0 and 2 start at 100 and 50. After three ticks field 2 reads 49, so on spider
        // legs the smoker's progress does not climb by one each tick.
        smoker.func_174885_b(0, 100);
        smoker.func_174885_b(2, 50);
        run(world, 3);
        assertEquals(49, smoker.func_174887_a_(2));
        World client = GameHost.world(true);
        // The same furnace moved into a client world keeps 200, even though the posted ticks say
        // server. The world's own client flag, not the event's side, decides.
        client.func_175690_a(BlockPos.field_177992_a, furnace);
        furnace.func_70299_a(0, new ItemStack(ModItems.SPIDER_LEG));
        furnace.func_174885_b(2, 5);
        run(client, 3);
        assertEquals(200, furnace.func_174887_a_(3));
    }
}
