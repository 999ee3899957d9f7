/*
 * Client-side proxy that overrides the common no-op hooks: it adds the target mod jar to the
 * client's resource sources and builds the copper pot GUI from the player's inventory and the tile
 * entity.
 */
package com.xy177.minersdelightbridge.proxy;

import com.xy177.minersdelightbridge.client.TargetResourceContainer;
import com.xy177.minersdelightbridge.client.gui.CopperPotGui;
import com.xy177.minersdelightbridge.core.TargetModJar;
import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.client.FMLClientHandler;

public final class ClientProxy extends CommonProxy {
    @Override
    public void mountTargetResources(TargetModJar target) {
        // 把目标模组 jar 作为资源挂载。
        FMLClientHandler.instance().addModAsResource(new TargetResourceContainer(target));
    }

    @Override
    public Object createCopperPotGui(EntityPlayer player, CopperPotTileEntity tileEntity) {
        // field_71071_by is the player's inventory, which the GUI receives together with the tile
        // entity.
        return new CopperPotGui(player.field_71071_by, tileEntity);
    }
}
