// Stand-in for Minecraft 1.12.2's net.minecraft.advancements.CriteriaTriggers: only the placed-block trigger.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class CriteriaTriggers {
    public static final PlacedBlockTrigger field_193137_x = new PlacedBlockTrigger();

    /** Records each placement it is told of. */
    public static class PlacedBlockTrigger {
        public final List<BlockPos> triggered = new ArrayList<BlockPos>();

        /**
         * Only records pos; Minecraft's grants the player's matching placed-block criteria.
         */
        public void func_193173_a(EntityPlayerMP player, BlockPos pos, ItemStack stack) { triggered.add(pos); }
    }
}
