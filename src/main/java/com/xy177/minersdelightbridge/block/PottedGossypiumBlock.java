package com.xy177.minersdelightbridge.block;

import com.xy177.minersdelightbridge.registry.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * A flower pot holding gossypium. It has no item of its own, so breaking it gives back the empty
 * pot and the plant.
 */
public final class PottedGossypiumBlock extends Block {
    public PottedGossypiumBlock() {
        super(Material.field_151594_q);
        func_149711_c(0.0F);
        func_149672_a(SoundType.field_185851_d);
    }

    /**
     * Fortune, position and state are never read: every break yields exactly these two stacks, one
     * of each.
     */
    @Override
    public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
        // Stacks are added to the given list rather than replacing it, so drops already in it
        // stay.
        drops.add(new ItemStack(Items.field_151162_bE));
        drops.add(new ItemStack(Item.func_150898_a(ModBlocks.GOSSYPIUM)));
    }
}
