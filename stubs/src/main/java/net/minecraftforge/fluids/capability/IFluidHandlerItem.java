// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.capability.IFluidHandlerItem: a fluid handler on an item stack.
package net.minecraftforge.fluids.capability;

import net.minecraft.item.ItemStack;

public interface IFluidHandlerItem extends IFluidHandler {
    ItemStack getContainer();
}
