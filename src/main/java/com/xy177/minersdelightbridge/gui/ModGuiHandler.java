/*
 * Serves GUI requests for id 0 at a block position. Both sides look up the tile entity there; when
 * it is a CopperPotTileEntity, the server builds a CopperPotContainer over the player's inventory,
 * and the client asks the proxy for the matching screen.
 */
package com.xy177.minersdelightbridge.gui;

import com.xy177.minersdelightbridge.MinersDelightBridge;
import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * GUI id 0 is the copper pot: the server side gets its container, the client side its screen.
 */
public final class ModGuiHandler implements IGuiHandler {
    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
        if (id == 0 && tileEntity instanceof CopperPotTileEntity) {
            return new CopperPotContainer(player.field_71071_by, (CopperPotTileEntity) tileEntity);
        }
        // Any other id, or a position without a copper pot tile, returns null, and Forge then
        // opens nothing on this side.
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
        if (id == 0 && tileEntity instanceof CopperPotTileEntity) {
            return MinersDelightBridge.proxy.createCopperPotGui(player, (CopperPotTileEntity) tileEntity);
        }
        return null;
    }
}
