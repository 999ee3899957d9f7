/*
 * Cooking-pot block from farmersdelightlegacy, extended with a HANDLE flag and its own
 * CopperPotTileEntity. A server-side click either toggles HANDLE, hands out a meal portion from
 * the pot, or opens GUI 0 through the mod instance, in that order. Both placement and the toggle
 * keep SUPPORT false whenever HANDLE is true, and all three properties pack into four meta bits.
 */
package com.xy177.minersdelightbridge.block;

import com.wdcftgg.farmersdelightlegacy.common.block.BlockCookingPot;
import com.wdcftgg.farmersdelightlegacy.common.registry.ModSounds;
import com.wdcftgg.farmersdelightlegacy.common.tile.TileEntityCookingPot;
import com.wdcftgg.farmersdelightlegacy.common.util.HeatSourceHelper;
import com.xy177.minersdelightbridge.MinersDelightBridge;
import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class CopperPotBlock extends BlockCookingPot {
    public static final PropertyBool HANDLE = PropertyBool.func_177716_a("handle");

    public CopperPotBlock() {
        func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(FACING, EnumFacing.NORTH)
                .func_177226_a(SUPPORT, false)
                .func_177226_a(HANDLE, false));
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new CopperPotTileEntity();
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack heldStack = playerIn.func_184586_b(hand);
        // Toggle branch, taken when func_190926_b holds for the held stack and func_70093_af holds
        // for the player; it is checked before any pot lookup.
        if (heldStack.func_190926_b() && playerIn.func_70093_af()) {
            if (!worldIn.field_72995_K) {
                boolean handle = !state.func_177229_b(HANDLE);
                // SUPPORT is recomputed from HeatSourceHelper only when the handle ends up off,
                // e.g. turning the handle on clears SUPPORT even over a heat source.
                boolean support = !handle && HeatSourceHelper.hasVisualSupportForCookware(worldIn, pos);
                worldIn.func_180501_a(pos, state.func_177226_a(HANDLE, handle).func_177226_a(SUPPORT, support), 3);
                worldIn.func_184133_a(null, pos, SoundEvents.field_187614_cJ, SoundCategory.BLOCKS, 0.7F, 1.0F);
            }
            return true;
        }
        // The client side stops here with true; serving and GUI opening run only when
        // field_72995_K is false.
        if (worldIn.field_72995_K) {
            return true;
        }

        TileEntity tileEntity = worldIn.func_175625_s(pos);
        if (tileEntity instanceof TileEntityCookingPot) {
            TileEntityCookingPot cookingPot = (TileEntityCookingPot) tileEntity;
            // A non-empty result means a portion was served: it goes to the inventory, is dropped
            // when func_70441_a returns false, and earns 1 experience.
            ItemStack servingStack = cookingPot.useHeldItemOnMeal(heldStack);
            if (!servingStack.func_190926_b()) {
                if (!playerIn.field_71071_by.func_70441_a(servingStack)) {
                    playerIn.func_71019_a(servingStack, false);
                }
                cookingPot.awardExperience(playerIn, 1);
                worldIn.func_184133_a(null, pos, ModSounds.foodTakePortion, SoundCategory.BLOCKS, 1.0F, 1.0F);
                return true;
            }
        }

        // Reached when the tile entity is not a TileEntityCookingPot or nothing was served; the
        // block coordinates are passed as the three GUI arguments.
        playerIn.openGui(MinersDelightBridge.INSTANCE, 0, worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        return true;
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // A placement against the face reported as DOWN sets HANDLE and forces SUPPORT off; other
        // faces consult HeatSourceHelper.
        boolean handle = facing == EnumFacing.DOWN;
        boolean support = !handle && HeatSourceHelper.hasVisualSupportForCookware(worldIn, pos);
        return this.func_176223_P()
                .func_177226_a(FACING, placer.func_174811_aO().func_176734_d())
                .func_177226_a(SUPPORT, support)
                .func_177226_a(HANDLE, handle);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // This list must include every property that the constructor, placement and meta methods
        // set.
        return new BlockStateContainer(this, new IProperty[]{FACING, SUPPORT, HANDLE});
    }

    // Meta layout: bits 0-1 facing, bit 2 support, bit 3 handle.
    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P()
                .func_177226_a(FACING, EnumFacing.func_176731_b(meta & 3))
                .func_177226_a(SUPPORT, (meta & 4) != 0)
                .func_177226_a(HANDLE, (meta & 8) != 0);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Example: facing index 2 with HANDLE on and SUPPORT off gives 2 | 8 = 10, which
        // func_176203_a reads back as 10 & 3 = 2, 10 & 4 = 0 and 10 & 8 = 8.
        int meta = state.func_177229_b(FACING).func_176736_b();
        if (state.func_177229_b(SUPPORT)) {
            meta |= 4;
        }
        if (state.func_177229_b(HANDLE)) {
            meta |= 8;
        }
        return meta;
    }
}
