// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyBool: true or false.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

public class PropertyBool extends PropertyHelper<Boolean> {
    protected PropertyBool(String name) { super(name, Boolean.class); }

    public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }

    /**
     * Builds a new list on each call, whereas the game keeps one immutable set.
     */
    @Override public Collection<Boolean> func_177700_c() { return Arrays.asList(Boolean.TRUE, Boolean.FALSE); }
    @Override public String func_177702_a(Boolean value) { return value.toString(); }
}
