// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.NetworkRegistry: the mods' GUI handlers.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<Object, IGuiHandler> serverGuiHandlers = new HashMap<Object, IGuiHandler>();

    /**
     * Keys by the object passed, unchecked; Forge maps it to its mod container and throws if there
     * is none.
     */
    public void registerGuiHandler(Object mod, IGuiHandler handler) { serverGuiHandlers.put(mod, handler); }

    public Object getServerGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        IGuiHandler handler = serverGuiHandlers.get(mod);
        return handler == null ? null : handler.getServerGuiElement(id, player, world, x, y, z);
    }

    public Object getClientGuiElement(Object mod, int id, EntityPlayer player, World world, int x, int y, int z) {
        IGuiHandler handler = serverGuiHandlers.get(mod);
        return handler == null ? null : handler.getClientGuiElement(id, player, world, x, y, z);
    }
}
