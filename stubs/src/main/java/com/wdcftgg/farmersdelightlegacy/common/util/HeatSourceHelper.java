// Stand-in for Farmer's Delight Legacy's heat source helper: which blocks heat cookware standing on them.
package com.wdcftgg.farmersdelightlegacy.common.util;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class HeatSourceHelper {
    private HeatSourceHelper() {
    }

    /** True when the block at {@code pos} gives off cooking heat: fire, a lit furnace, magma or lava. */
    public static boolean isHeatSource(World world, BlockPos pos) {
        Block block = world.func_180495_p(pos).func_177230_c();
        return block == Blocks.field_150480_ab
                || block == Blocks.field_150470_am
                || block == Blocks.field_189877_df
                || block == Blocks.field_150353_l;
    }

    /** True when cookware at {@code pos} stands on a heat source. */
    public static boolean isHeated(World world, BlockPos pos) {
        return isHeatSource(world, pos.func_177977_b());
    }

    /** True when cookware at {@code pos} shows its tray, which it does over a heat source. */
    public static boolean hasVisualSupportForCookware(World world, BlockPos pos) {
        return isHeated(world, pos);
    }
}
