// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.FMLClientHandler: mounts mods' resource packs.
package net.minecraftforge.fml.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.resources.IResourcePack;
import net.minecraftforge.fml.common.ModContainer;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    private final List<IResourcePack> resourcePackList = new ArrayList<IResourcePack>();

    public static FMLClientHandler instance() { return INSTANCE; }

    /** Creates the container's resource pack (its own pack class, or a file pack over its source) and mounts it. */
    public void addModAsResource(ModContainer container) {
        Class<?> packClass = container.getCustomResourcePackClass();
        try {
            // Forge mounts nothing without a pack class; this stub mounts a file pack.
            IResourcePack pack = packClass == null ? new FMLFileResourcePack(container)
                    : (IResourcePack) packClass.getConstructor(ModContainer.class).newInstance(container);
            resourcePackList.add(pack);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Could not create the resource pack of " + container.getModId(), exception);
        }
    }

    public List<IResourcePack> getResourcePacks() { return Collections.unmodifiableList(resourcePackList); }
}
