/*
 * Lets a player put gossypium into an empty flower pot by right-clicking. A click is taken over
 * only when the held item is the gossypium block item and the target is an empty vanilla flower
 * pot. The server then swaps the pot for the potted gossypium block and takes one item from
 * non-creative players. Both sides cancel the event with a SUCCESS result, so the normal pot
 * interaction does not also run.
 */
package com.xy177.minersdelightbridge.event;

import com.xy177.minersdelightbridge.registry.ModBlocks;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "miners_delight_bridge")
public final class ModPlantEvents {
    private ModPlantEvents() {
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        EntityPlayer player = event.getEntityPlayer();
        EnumHand hand = event.getHand();
        ItemStack held = player.func_184586_b(hand);
        // The held stack is read from the clicking hand, so either hand can plant.
        if (held.func_190926_b() || held.func_77973_b() != Item.func_150898_a(ModBlocks.GOSSYPIUM)) {
            return;
        }
        // Only an empty flower pot can take the plant.
        if (world.func_180495_p(pos).func_177230_c() != Blocks.field_150457_bL || !(world.func_175625_s(pos) instanceof TileEntityFlowerPot) ||
                !((TileEntityFlowerPot) world.func_175625_s(pos)).func_184403_b().func_190926_b()) {
            return;
        }

        // Only the server changes the world and the stack; the client just cancels below.
        if (!world.field_72995_K) {
            // Flag 3 updates neighbours and sends the change to clients.
            world.func_180501_a(pos, ModBlocks.POTTED_GOSSYPIUM.func_176223_P(), 3);
            if (!player.field_71075_bZ.field_75098_d) {
                held.func_190918_g(1);
            }
        }

        // Set on both sides, so the client also stops its own handling of the click.
        event.setCancellationResult(EnumActionResult.SUCCESS);
        event.setCanceled(true);
    }
}
