/*
 * Adds nothing to StoneSurfacePlantBlock; it is only a separate type for that plant.
 */
package com.xy177.minersdelightbridge.block;

public final class GossypiumBlock extends StoneSurfacePlantBlock {
}
