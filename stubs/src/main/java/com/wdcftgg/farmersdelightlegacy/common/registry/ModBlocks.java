// Stand-in for Farmer's Delight Legacy's block registry: the rich soil blocks, filled by FarmersDelightLegacy.registerContent.
package com.wdcftgg.farmersdelightlegacy.common.registry;

import net.minecraft.block.Block;

public final class ModBlocks {
    public static Block RICH_SOIL;
    public static Block RICH_SOIL_FARMLAND;
}
