/*
 * Implements both the empty and the water-filled copper cup, chosen by containsWater. Using the
 * cup first goes through Forge's bucket-use event. It then picks up fluid into an empty cup or
 * places the water cup's fluid, working on a one-cup copy so that the held stack changes only
 * through exchangeOne. Used on a cauldron, the cup drains a full one or fills a partial one, and
 * an empty cup used on an adult cow yields a milk cup. exchangeOne is the shared step that trades
 * one cup for its result.
 */
package com.xy177.minersdelightbridge.item;

import com.xy177.minersdelightbridge.registry.ModItems;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockCauldron;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fluids.FluidActionResult;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;

public final class CopperCupItem extends Item {
    private final boolean containsWater;

    public CopperCupItem(boolean containsWater) {
        this.containsWater = containsWater;
        this.func_77625_d(containsWater ? 1 : 16);
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack heldStack = playerIn.func_184586_b(handIn);
        RayTraceResult hit = this.func_77621_a(worldIn, playerIn, !this.containsWater);
        ActionResult<ItemStack> eventResult = ForgeEventFactory.onBucketUse(playerIn, worldIn, heldStack, hit);
        // A non-null result means an event listener handled the use, so it is returned unchanged.
        if (eventResult != null) {
            return eventResult;
        }

        if (hit == null || hit.field_72313_a != RayTraceResult.Type.BLOCK) {
            return new ActionResult<>(EnumActionResult.PASS, heldStack);
        }

        BlockPos hitPos = hit.func_178782_a();
        EnumFacing side = hit.field_178784_b;
        if (!worldIn.func_175660_a(playerIn, hitPos)) {
            return new ActionResult<>(EnumActionResult.FAIL, heldStack);
        }

        if (!this.containsWater) {
            // Only a one-cup copy is filled, so a stack of several cups is not converted whole;
            // exchangeOne then trades a single cup.
            ItemStack singleCup = heldStack.func_77946_l();
            singleCup.func_190920_e(1);
            FluidActionResult pickup = FluidUtil.tryPickUpFluid(singleCup, playerIn, worldIn, hitPos, side);
            if (pickup.isSuccess()) {
                playerIn.func_71029_a(StatList.func_188057_b(this));
                return new ActionResult<>(EnumActionResult.SUCCESS, exchangeOne(heldStack, playerIn, pickup.getResult()));
            }
            return new ActionResult<>(EnumActionResult.PASS, heldStack);
        }

        // The hit position is used when its block's func_176200_f accepts it, otherwise the
        // neighbour on the hit side.
        BlockPos placePos = worldIn.func_180495_p(hitPos).func_177230_c().func_176200_f(worldIn, hitPos) ? hitPos : hitPos.func_177972_a(side);
        if (!playerIn.func_175151_a(placePos, side, heldStack)) {
            return new ActionResult<>(EnumActionResult.FAIL, heldStack);
        }

        ItemStack singleCup = heldStack.func_77946_l();
        singleCup.func_190920_e(1);
        FluidStack fluid = FluidUtil.getFluidContained(singleCup);
        // A cup whose fluid is unknown fails instead of passing null to FluidUtil.tryPlaceFluid.
        FluidActionResult placement = fluid == null ? FluidActionResult.FAILURE : FluidUtil.tryPlaceFluid(playerIn, worldIn, placePos, singleCup, fluid);
        if (!placement.isSuccess()) {
            return new ActionResult<>(EnumActionResult.FAIL, heldStack);
        }

        if (playerIn instanceof EntityPlayerMP) {
            CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) playerIn, placePos, heldStack);
        }
        playerIn.func_71029_a(StatList.func_188057_b(this));
        // Creative players keep the full cup and, unlike in the pickup branch, receive no empty
        // cup.
        return new ActionResult<>(EnumActionResult.SUCCESS, playerIn.field_71075_bZ.field_75098_d ? heldStack : exchangeOne(heldStack, playerIn, placement.getResult()));
    }

    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        IBlockState state = worldIn.func_180495_p(pos);
        if (state.func_177230_c() != Blocks.field_150383_bp) {
            return EnumActionResult.PASS;
        }

        int level = state.func_177229_b(BlockCauldron.field_176591_a);
        ItemStack heldStack = player.func_184586_b(hand);

        // Only a full cauldron (level 3) fills the empty cup, and it drops straight to 0; the
        // client returns SUCCESS without changing anything.
        if (!this.containsWater && level == 3) {
            if (!worldIn.field_72995_K) {
                worldIn.func_180501_a(pos, state.func_177226_a(BlockCauldron.field_176591_a, 0), 3);
                player.func_184611_a(hand, exchangeOne(heldStack, player, new ItemStack(ModItems.WATER_CUP)));
                worldIn.func_184133_a(null, pos, SoundEvents.field_187630_M, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
            return EnumActionResult.SUCCESS;
        }

        // A water cup tops any cauldron below full straight up to 3, so level 1 becomes 3.
        if (this.containsWater && level < 3) {
            if (!worldIn.field_72995_K) {
                worldIn.func_180501_a(pos, state.func_177226_a(BlockCauldron.field_176591_a, 3), 3);
                // Creative players keep the water cup.
                if (!player.field_71075_bZ.field_75098_d) {
                    player.func_184611_a(hand, new ItemStack(ModItems.COPPER_CUP));
                }
                worldIn.func_184133_a(null, pos, SoundEvents.field_187624_K, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
            return EnumActionResult.SUCCESS;
        }

        return EnumActionResult.PASS;
    }

    public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) {
        // EntityCow subclasses such as the mooshroom match as well, calves not. The sound plays on
        // both sides, but the cup is swapped only on the server.
        if (!this.containsWater && target instanceof EntityCow && !target.func_70631_g_()) {
            playerIn.func_184185_a(SoundEvents.field_187564_an, 1.0F, 1.0F);
            if (!playerIn.field_70170_p.field_72995_K) {
                playerIn.func_184611_a(hand, exchangeOne(stack, playerIn, new ItemStack(ModItems.MILK_CUP)));
            }
            return true;
        }
        return false;
    }

    public boolean hasContainerItem(ItemStack stack) {
        return this.containsWater;
    }

    //装水的铜杯在合成后返还空铜杯。
    @Override
    public ItemStack getContainerItem(ItemStack itemStack) {
        return this.containsWater ? new ItemStack(ModItems.COPPER_CUP) : ItemStack.field_190927_a;
    }

    public ICapabilityProvider initCapabilities(@Nonnull ItemStack stack, @Nullable NBTTagCompound nbt) {
        // Each cup stack, empty or full, gets a CopperCupFluidHandler, which FluidUtil reads in
        // func_77659_a.
        return new CopperCupFluidHandler(stack);
    }

    /**
     * Trades one source cup for result. Creative players keep source whole and get a copy of
     * result in the inventory, or dropped if it does not fit. Otherwise one cup is removed:
     * holding 1 empty cup, the hand becomes the water cup; holding 3, 2 stay in the hand and the
     * water cup goes to the inventory or is dropped.
     */
    private static ItemStack exchangeOne(ItemStack source, EntityPlayer player, ItemStack result) {
        if (player.field_71075_bZ.field_75098_d) {
            if (!player.field_71071_by.func_70441_a(result.func_77946_l())) {
                player.func_71019_a(result.func_77946_l(), false);
            }
            return source;
        }

        source.func_190918_g(1);
        if (source.func_190926_b()) {
            return result;
        }

        if (!player.field_71071_by.func_70441_a(result.func_77946_l())) {
            player.func_71019_a(result.func_77946_l(), false);
        }
        return source;
    }
}
