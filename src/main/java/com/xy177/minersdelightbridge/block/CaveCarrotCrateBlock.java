/*
 * Block with a fixed material, the values 2.0 and 3.0 and a sound type, all set in its
 * constructor; it overrides nothing.
 */
package com.xy177.minersdelightbridge.block;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;

public final class CaveCarrotCrateBlock extends Block {
    public CaveCarrotCrateBlock() {
        super(Material.field_151575_d);
        func_149711_c(2.0F);
        func_149752_b(3.0F);
        func_149672_a(SoundType.field_185848_a);
    }
}
