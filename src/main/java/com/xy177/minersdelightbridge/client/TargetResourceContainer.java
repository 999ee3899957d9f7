/*
 * Puts a target mod jar forward as its own resource source, so its assets load through
 * TargetResourcePack. The metadata is made before the parent constructor runs. The pack gets this
 * container and casts it back to read the jar's resource namespace.
 */
package com.xy177.minersdelightbridge.client;

import com.xy177.minersdelightbridge.BridgeConstants;
import com.xy177.minersdelightbridge.core.TargetModJar;

import java.io.File;
import java.util.Collections;

import net.minecraftforge.fml.common.DummyModContainer;
import net.minecraftforge.fml.common.ModMetadata;

public final class TargetResourceContainer extends DummyModContainer {
    private final TargetModJar target;

    public TargetResourceContainer(final TargetModJar target) {
        super(createMetadata());
        this.target = target;
    }

    /**
     * Static because the metadata has to exist before the parent constructor is called, when no
     * instance fields are set yet.
     */
    private static ModMetadata createMetadata() {
        final ModMetadata metadata = new ModMetadata();
        metadata.modId = "miners_delight_bridge_source_resources";
        metadata.name = "Miner's Delight Bridge Source Resources";
        metadata.version = BridgeConstants.VERSION;
        metadata.authorList = Collections.singletonList("ExampleAuthor");
        return metadata;
    }

    public String getResourceNamespace() {
        return this.target.getResourceNamespace();
    }

    @Override
    public File getSource() {
        return this.target.getFile();
    }

    @Override
    public Class<?> getCustomResourcePackClass() {
        // The pack built from this class receives this container, which is why its constructor can
        // cast it back to TargetResourceContainer.
        return TargetResourcePack.class;
    }

    @Override
    public boolean isImmutable() {
        return true;
    }
}
