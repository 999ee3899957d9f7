// Stand-in for Forge 1.12.2's net.minecraftforge.fluids.capability.CapabilityFluidHandler: the fluid capabilities.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFluidHandler {
    /**
     * Built here directly, unlike Forge, which injects both fields.
     */
    public static final Capability<IFluidHandler> FLUID_HANDLER_CAPABILITY = new Capability<IFluidHandler>("fluid_handler");
    public static final Capability<IFluidHandlerItem> FLUID_HANDLER_ITEM_CAPABILITY = new Capability<IFluidHandlerItem>("fluid_handler_item");
}
