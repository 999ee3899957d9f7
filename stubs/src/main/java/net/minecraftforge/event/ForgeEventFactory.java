// Stand-in for Forge 1.12.2's net.minecraftforge.event.ForgeEventFactory: the hooks the project and stand-ins call.
package net.minecraftforge.event;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ForgeEventFactory {
    /**
     * Forge posts a fill-bucket event here; no mod of this host listens to it, so nothing decides
     * for the item and null lets it go on.
     */
    @Nullable
    public static ActionResult<ItemStack> onBucketUse(EntityPlayer player, World world, ItemStack stack, @Nullable RayTraceResult target) {
        return null;
    }

    public static float fireBlockHarvesting(List<ItemStack> drops, World world, BlockPos pos, IBlockState state, int fortune,
                                            float dropChance, boolean silkTouch, @Nullable EntityPlayer player) {
        BlockEvent.HarvestDropsEvent event = new BlockEvent.HarvestDropsEvent(world, pos, state, fortune, dropChance, drops, player, silkTouch);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getDropChance();
    }
}
