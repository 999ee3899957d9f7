package com.xy177.minersdelightbridge.block;

import com.xy177.minersdelightbridge.registry.ModItems;

import net.minecraft.block.BlockCrops;
import net.minecraft.item.Item;

/**
 * The crop planted by a cave carrot on farmland; it gives cave carrots back.
 */
public final class CaveCarrotCropBlock extends BlockCrops {
    @Override
    protected Item func_149866_i() {
        return ModItems.CAVE_CARROT;
    }

    @Override
    protected Item func_149865_P() {
        return ModItems.CAVE_CARROT;
    }
}
