// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyInteger: a whole number in a range.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer> {
    private final List<Integer> allowedValues = new ArrayList<Integer>();

    /**
     * No range checks here, whereas the game rejects a negative min or a max not above min.
     */
    protected PropertyInteger(String name, int min, int max) {
        super(name, Integer.class);
        for (int i = min; i <= max; i++) allowedValues.add(i);
    }

    public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }

    @Override public Collection<Integer> func_177700_c() { return allowedValues; }
    @Override public String func_177702_a(Integer value) { return value.toString(); }
}
