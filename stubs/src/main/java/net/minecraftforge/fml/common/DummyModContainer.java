// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.DummyModContainer: a container without a mod class.
package net.minecraftforge.fml.common;

import java.io.File;

import com.google.common.eventbus.EventBus;

public class DummyModContainer implements ModContainer {
    private final ModMetadata md;

    public DummyModContainer(ModMetadata md) { this.md = md; }

    @Override public String getModId() { return md.modId; }
    @Override public String getName() { return md.name; }
    @Override public String getVersion() { return md.version; }
    @Override public File getSource() { return null; }
    @Override public ModMetadata getMetadata() { return md; }
    @Override public boolean registerBus(EventBus bus, LoadController controller) { return false; }
    @Override public boolean isImmutable() { return false; }
    @Override public Class<?> getCustomResourcePackClass() { return null; }
}
