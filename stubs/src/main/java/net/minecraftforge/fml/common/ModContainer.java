// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ModContainer: what Forge knows of a loaded mod.
package net.minecraftforge.fml.common;

import java.io.File;

import com.google.common.eventbus.EventBus;

public interface ModContainer {
    String getModId();

    String getName();

    String getVersion();

    File getSource();

    ModMetadata getMetadata();

    boolean registerBus(EventBus bus, LoadController controller);

    boolean isImmutable();

    Class<?> getCustomResourcePackClass();
}
