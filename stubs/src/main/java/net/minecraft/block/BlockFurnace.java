// Stand-in for Minecraft 1.12.2's net.minecraft.block.BlockFurnace: a furnace block with its tile entity.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.world.World;

public class BlockFurnace extends BlockContainer {
    public BlockFurnace() { super(Material.field_151576_e); }

    @Override public TileEntity func_149915_a(World world, int meta) { return new TileEntityFurnace(); }
}
