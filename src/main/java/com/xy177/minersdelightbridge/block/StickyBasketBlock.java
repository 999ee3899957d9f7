/*
 * Basket block from farmersdelightlegacy with an added WATERLOGGED flag and its own
 * StickyBasketTileEntity. Clicking with field_151131_as or field_151133_ar toggles the flag and
 * swaps the held item. A dry basket refuses every other click with a status message and slows
 * entities inside it, and only a wet basket falls through to BlockBasket's own click handling.
 * Facing and the flag share four meta bits, and setWaterlogged carries the tile entity's data
 * across each toggle.
 */
package com.xy177.minersdelightbridge.block;

import com.wdcftgg.farmersdelightlegacy.common.block.BlockBasket;
import com.xy177.minersdelightbridge.tile.StickyBasketTileEntity;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

public final class StickyBasketBlock extends BlockBasket {
    public static final PropertyBool WATERLOGGED = PropertyBool.func_177716_a("waterlogged");

    public StickyBasketBlock() {
        // ENABLED starts true here and is set to true again on every decode in func_176203_a.
        func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(field_176387_N, EnumFacing.UP)
                .func_177226_a(ENABLED, true)
                .func_177226_a(WATERLOGGED, false));
    }

    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return new StickyBasketTileEntity();
    }

    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        // WATERLOGGED is taken from the material already at pos before placement and is true when
        // that material is field_151586_h.
        return super.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer)
                .func_177226_a(WATERLOGGED, worldIn.func_180495_p(pos).func_185904_a() == Material.field_151586_h);
    }

    @Override
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        ItemStack heldStack = playerIn.func_184586_b(hand);
        // Filling branch: unless field_75098_d is set, the whole held stack is replaced with
        // field_151133_ar rather than one item being taken.
        if (heldStack.func_77973_b() == Items.field_151131_as && !state.func_177229_b(WATERLOGGED)) {
            if (!worldIn.field_72995_K) {
                setWaterlogged(worldIn, pos, state, true);
                if (!playerIn.field_71075_bZ.field_75098_d) {
                    playerIn.func_184611_a(hand, new ItemStack(Items.field_151133_ar));
                }
                worldIn.func_184133_a(null, pos, SoundEvents.field_187624_K, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
            return true;
        }
        if (heldStack.func_77973_b() == Items.field_151133_ar && state.func_177229_b(WATERLOGGED)) {
            if (!worldIn.field_72995_K) {
                setWaterlogged(worldIn, pos, state, false);
                if (!playerIn.field_71075_bZ.field_75098_d) {
                    // The emptying branch takes one item from the held stack. With 3 held, 2
                    // remain and the new stack goes to the inventory or is dropped; with 1 held,
                    // the new stack replaces the now empty hand.
                    heldStack.func_190918_g(1);
                    ItemStack waterBucket = new ItemStack(Items.field_151131_as);
                    if (heldStack.func_190926_b()) {
                        playerIn.func_184611_a(hand, waterBucket);
                    } else if (!playerIn.field_71071_by.func_70441_a(waterBucket)) {
                        playerIn.func_71019_a(waterBucket, false);
                    }
                }
                worldIn.func_184133_a(null, pos, SoundEvents.field_187630_M, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
            return true;
        }
        // A dry basket answers every other click with the message and returns true without calling
        // super, so BlockBasket's click handling is never reached.
        if (!state.func_177229_b(WATERLOGGED)) {
            if (!worldIn.field_72995_K) {
                playerIn.func_146105_b(new TextComponentTranslation("block.miners_delight.sticky_basket.too_sticky"), true);
            }
            return true;
        }
        return super.func_180639_a(worldIn, pos, state, playerIn, hand, facing, hitX, hitY, hitZ);
    }

    @Override
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        if (!state.func_177229_b(WATERLOGGED)) {
            // This scaling is applied on each call while the basket is dry, e.g. motion 0.4
            // becomes 0.1 horizontally and 0.02 vertically; super runs afterwards in both states.
            entityIn.field_70159_w *= 0.25D;
            entityIn.field_70181_x *= 0.05D;
            entityIn.field_70179_y *= 0.25D;
        }
        super.func_180634_a(worldIn, pos, state, entityIn);
    }

    // Meta layout: bits 0-2 facing, bit 3 waterlogged.
    @Override
    public int func_176201_c(IBlockState state) {
        // Example: facing index 5 with WATERLOGGED set encodes as 5 | 8 = 13, which decodes as 13
        // & 7 = 5 and 13 & 8 = 8.
        int meta = state.func_177229_b(field_176387_N).func_176745_a();
        if (state.func_177229_b(WATERLOGGED)) {
            meta |= 8;
        }
        return meta;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.func_82600_a(meta & 7);
        if (facing == null) {
            facing = EnumFacing.UP;
        }
        // ENABLED is not stored in the meta, so every decoded state has it set to true.
        return this.func_176223_P()
                .func_177226_a(field_176387_N, facing)
                .func_177226_a(ENABLED, true)
                .func_177226_a(WATERLOGGED, (meta & 8) != 0);
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, new IProperty[]{field_176387_N, ENABLED, WATERLOGGED});
    }

    // Changing the state may replace the tile entity, so its contents are copied over.
    private static void setWaterlogged(World world, BlockPos pos, IBlockState state, boolean waterlogged) {
        TileEntity tileEntity = world.func_175625_s(pos);
        // The snapshot is taken before the state change; it is null when there is no tile entity,
        // and then nothing is restored.
        NBTTagCompound data = tileEntity == null ? null : tileEntity.func_189515_b(new NBTTagCompound());
        world.func_180501_a(pos, state.func_177226_a(WATERLOGGED, waterlogged), 3);
        TileEntity current = world.func_175625_s(pos);
        // Data is restored only into a different instance, so a tile entity that survived the
        // change keeps its own contents; func_70296_d follows the restore.
        if (data != null && current != null && current != tileEntity) {
            current.func_145839_a(data);
            current.func_70296_d();
        }
    }
}
