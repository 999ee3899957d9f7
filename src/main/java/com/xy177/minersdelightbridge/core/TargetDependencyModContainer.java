/*
 * Supplies a placeholder mod container with the id miners_delight and version
 * BridgeConstants.RECOMMENDED_TARGET_VERSION. The core plugin names this class only when a
 * resource-compatible target jar was detected. The container has no code of its own; its metadata
 * is all it provides.
 */
package com.xy177.minersdelightbridge.core;

import com.google.common.eventbus.EventBus;
import com.xy177.minersdelightbridge.BridgeConstants;

import java.util.Collections;

import net.minecraftforge.fml.common.DummyModContainer;
import net.minecraftforge.fml.common.LoadController;
import net.minecraftforge.fml.common.ModMetadata;

public final class TargetDependencyModContainer extends DummyModContainer {
    public TargetDependencyModContainer() { super(createMetadata()); }

    private static ModMetadata createMetadata() {
        ModMetadata metadata = new ModMetadata();
        metadata.modId = "miners_delight";
        metadata.name = "Miner's Delight";
        metadata.version = BridgeConstants.RECOMMENDED_TARGET_VERSION;
        metadata.authorList = Collections.singletonList("Miner's Delight");
        return metadata;
    }

    /**
     * Returning true keeps the container taking part in loading, even though it subscribes to no
     * events on the bus.
     */
    @Override public boolean registerBus(EventBus bus, LoadController controller) { return true; }
    /**
     * Marked immutable, so the mod list does not offer to disable it.
     */
    @Override public boolean isImmutable() { return true; }
}
