// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.FluidUtil: picking up and placing fluids with an item's handler.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidUtil {
    private static final int BUCKET_VOLUME = 1000;

    @Nullable
    public static IFluidHandlerItem getFluidHandler(ItemStack stack) {
        ItemStack copy = stack.func_77946_l();
        copy.func_190920_e(1);
        return copy.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY, null);
    }

    @Nullable
    public static FluidStack getFluidContained(ItemStack container) {
        IFluidHandlerItem handler = getFluidHandler(container);
        return handler == null ? null : handler.drain(Integer.MAX_VALUE, false);
    }

    /** Takes a source block of a registered fluid into the container, all or nothing. */
    public static FluidActionResult tryPickUpFluid(ItemStack emptyContainer, @Nullable EntityPlayer player, World world, BlockPos pos, EnumFacing side) {
        if (emptyContainer.func_190926_b()) return FluidActionResult.FAILURE;
        Block block = world.func_180495_p(pos).func_177230_c();
        // Unlike Forge, only the water block is recognized; other fluid blocks fail.
        Fluid fluid = block == Blocks.field_150355_j ? FluidRegistry.WATER : null;
        IFluidHandlerItem handler = getFluidHandler(emptyContainer);
        if (fluid == null || handler == null) return FluidActionResult.FAILURE;
        FluidStack source = new FluidStack(fluid, BUCKET_VOLUME);
        if (handler.fill(source, false) != BUCKET_VOLUME) return FluidActionResult.FAILURE;
        handler.fill(source, true);
        // Unlike Forge, no fill sound plays for the player.
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 11);
        return new FluidActionResult(handler.getContainer());
    }

    /** Drains the container into a placeable, replaceable spot, all or nothing. */
    public static FluidActionResult tryPlaceFluid(@Nullable EntityPlayer player, World world, BlockPos pos, ItemStack container, FluidStack resource) {
        IFluidHandlerItem handler = getFluidHandler(container);
        Fluid fluid = resource.getFluid();
        if (handler == null || !fluid.canBePlacedInWorld()) return FluidActionResult.FAILURE;
        IBlockState destination = world.func_180495_p(pos);
        // Unlike Forge, a non-solid block that is not replaceable fails here.
        if (!world.func_175623_d(pos) && !destination.func_177230_c().func_176200_f(world, pos)) return FluidActionResult.FAILURE;
        FluidStack simulated = handler.drain(resource, false);
        if (simulated == null || simulated.amount < BUCKET_VOLUME) return FluidActionResult.FAILURE;
        handler.drain(resource, true);
        // Unlike Forge, no dimension vaporizes the fluid and no empty sound plays.
        world.func_180501_a(pos, fluid.getBlock().func_176223_P(), 11);
        return new FluidActionResult(handler.getContainer());
    }
}
