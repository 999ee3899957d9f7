// Stand-in for Minecraft 1.12.2's net.minecraft.util.ResourceLocation: a namespace and a path.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String resourceName) {
        int colon = resourceName.indexOf(':');
        // A namespace of one character, or none, before the colon is kept here, while Minecraft
        // falls back to minecraft for those.
        this.field_110626_a = colon < 0 ? "minecraft" : resourceName.substring(0, colon).toLowerCase(Locale.ROOT);
        this.field_110625_b = (colon < 0 ? resourceName : resourceName.substring(colon + 1)).toLowerCase(Locale.ROOT);
    }

    public ResourceLocation(String namespace, String path) {
        this.field_110626_a = (namespace == null || namespace.isEmpty() ? "minecraft" : namespace).toLowerCase(Locale.ROOT);
        this.field_110625_b = path.toLowerCase(Locale.ROOT);
    }

    public String func_110624_b() { return field_110626_a; }
    public String func_110623_a() { return field_110625_b; }

    @Override public String toString() { return field_110626_a + ":" + field_110625_b; }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override public int hashCode() { return toString().hashCode(); }
    @Override public int compareTo(ResourceLocation other) { return toString().compareTo(other.toString()); }
}
