/*
 * Constants naming the bridge mod and the mod it adapts, plus the Forge dependency string, which
 * requires farmersdelight 1.1.2 or later and exactly the pinned miners_delight version.
 */
package com.xy177.minersdelightbridge;

public final class BridgeConstants {
    public static final String MOD_ID = "miners_delight_bridge";
    public static final String NAME = "Miner's Delight Bridge";
    public static final String VERSION = "1.0.0";
    public static final String TARGET_MOD_ID = "miners_delight";
    public static final String RECOMMENDED_TARGET_VERSION = "1.20.1-1.4.5-backport";
    public static final String DEPENDENCIES = "required-after:farmersdelight@[1.1.2,)"
            + ";required-after:miners_delight@[" + RECOMMENDED_TARGET_VERSION + "]";

    private BridgeConstants() {}
}
