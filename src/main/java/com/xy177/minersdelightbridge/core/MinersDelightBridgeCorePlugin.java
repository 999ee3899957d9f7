/*
 * Runs as an early-loading plugin. injectData locates candidate target jars, strips them from
 * MixinBooter's manifest-mixin set, and stores them in detectedTargets. getModContainerClass reads
 * that list to decide whether to add the placeholder container. If it is asked before injectData
 * runs, the empty default list yields no container.
 */
package com.xy177.minersdelightbridge.core;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@IFMLLoadingPlugin.Name("MinersDelightBridgeCore")
@IFMLLoadingPlugin.MCVersion("1.12.2")
@IFMLLoadingPlugin.SortingIndex(Integer.MIN_VALUE)
@IFMLLoadingPlugin.TransformerExclusions("com.xy177.minersdelightbridge.core")
public final class MinersDelightBridgeCorePlugin implements IFMLLoadingPlugin {
    private static final Logger LOGGER = LogManager.getLogger("MinersDelightBridgeCore");
    /**
     * Volatile, so other threads see the list assigned in injectData. It starts as an empty list
     * rather than null, so the stream calls never meet null.
     */
    private static volatile List<TargetModJar> detectedTargets = Collections.emptyList();

    @Override public String[] getASMTransformerClass() { return null; }
    /**
     * Returns the placeholder container's class name only when at least one detected jar is
     * resource-compatible; null means no extra container.
     */
    @Override public String getModContainerClass() { return detectedTargets.stream().anyMatch(TargetModJar::isResourceCompatible) ? TargetDependencyModContainer.class.getName() : null; }
    @Override public String getSetupClass() { return null; }

    @Override
    public void injectData(Map<String, Object> data) {
        File gameDirectory = (File) data.get("mcLocation");
        File bridgeJar = (File) data.get("coremodLocation");
        detectedTargets = TargetModLocator.isolate(gameDirectory, bridgeJar, LOGGER);
        // Must run after isolate, since it works on that result; an empty list makes it return at
        // once.
        MixinBooterIsolation.excludeManifestMixins(detectedTargets, LOGGER);
        long compatibleTargets = detectedTargets.stream().filter(TargetModJar::isResourceCompatible).count();
        LOGGER.info("Detected {} modern Miner's Delight candidate(s), {} resource-compatible", detectedTargets.size(), compatibleTargets);
    }

    @Override public String getAccessTransformerClass() { return null; }
    public static List<TargetModJar> getDetectedTargets() { return detectedTargets; }
}
