// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockFlowerPot: a pot keeping its plant in a tile entity.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFlowerPot;
import net.minecraft.world.World;

public class BlockFlowerPot extends BlockContainer {
    /**
     * Unlike the game's flower pot, this declares no contents or legacy-data state properties.
     */
    public BlockFlowerPot() { super(Material.field_151594_q); }

    @Override public TileEntity func_149915_a(World world, int meta) { return new TileEntityFlowerPot(); }
    @Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.field_151162_bE; }
}
