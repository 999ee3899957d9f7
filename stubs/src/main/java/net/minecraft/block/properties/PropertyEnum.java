// Stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyEnum: one of an enum's values.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
    private final List<T> allowedValues;

    /**
     * No check for duplicate value names here, whereas the game's constructor rejects them with an
     * exception.
     */
    protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowedValues) {
        super(name, valueClass);
        this.allowedValues = new ArrayList<T>(allowedValues);
    }

    public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
        return new PropertyEnum<T>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
    }

    @Override public Collection<T> func_177700_c() { return allowedValues; }
    @Override public String func_177702_a(T value) { return value.func_176610_l(); }
}
