/*
 * Default proxy whose hooks do nothing: no resources are mounted, and the GUI factory returns null
 * unless a subclass overrides it.
 */
package com.xy177.minersdelightbridge.proxy;

import com.xy177.minersdelightbridge.core.TargetModJar;
import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;

import net.minecraft.entity.player.EntityPlayer;

public class CommonProxy {
    public void mountTargetResources(TargetModJar target) {
    }

    public Object createCopperPotGui(EntityPlayer player, CopperPotTileEntity tileEntity) {
        return null;
    }
}
