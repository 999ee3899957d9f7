/*
 * Food item that, when used on the block Blocks.field_150418_aU, replaces that block with the
 * state taken from its BlockSilverfish variant and uses up one egg. On any other block it behaves
 * as the parent food.
 */
package com.xy177.minersdelightbridge.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockSilverfish;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class SilverfishEggsItem extends MinersDelightFoodItem {
    public SilverfishEggsItem() {
        super(1, 0.05F, false, false);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() != Blocks.field_150418_aU) {
            return super.func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
        }

        player.func_184609_a(hand);
        // The client stops after func_184609_a; the block change, the world event and the egg cost
        // happen on the server only.
        if (world.field_72995_K) {
            return EnumActionResult.SUCCESS;
        }

        IBlockState hostState = state.func_177229_b(BlockSilverfish.field_176378_a).func_176883_d();
        world.func_180501_a(pos, hostState, 3);
        world.func_175718_b(2001, pos, Block.func_176210_f(hostState));
        if (!player.field_71075_bZ.field_75098_d) {
            // Creative players keep the egg.
            player.func_184586_b(hand).func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }
}
