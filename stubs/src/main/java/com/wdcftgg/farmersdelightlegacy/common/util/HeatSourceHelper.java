// Stand-in for Farmer's Delight Legacy's heat source helper: which blocks heat cookware standing on them.
package com.wdcftgg.farmersdelightlegacy.common.util;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class HeatSourceHelper {
    /** True when cookware at {@code pos} stands on fire, a lit furnace, magma or lava. */
    public static boolean isHeated(World world, BlockPos pos) {
        Block below = world.func_180495_p(pos.func_177977_b()).func_177230_c();
        return below == Blocks.field_150480_ab || below == Blocks.field_150470_am || below == Blocks.field_189877_df
                || below == Blocks.field_150353_l;
    }

    public static boolean hasVisualSupportForCookware(World world, BlockPos pos) {
        return isHeated(world, pos);
    }
}
