// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelResourceLocation: a model and its variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.func_110624_b(), location.func_110623_a());
        this.variant = variant;
    }

    public ModelResourceLocation(String location) {
        super(location.contains("#") ? location.substring(0, location.indexOf('#')) : location);
        // Keeps the variant's case, and "a:b#" gives an empty variant, whereas the game lowercases
        // it and uses "normal".
        this.variant = location.contains("#") ? location.substring(location.indexOf('#') + 1) : "normal";
    }

    @Override public String toString() { return super.toString() + "#" + variant; }
}
