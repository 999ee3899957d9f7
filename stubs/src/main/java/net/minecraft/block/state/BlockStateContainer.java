// Stand-in for Minecraft 1.12.2's net.minecraft.block.state.BlockStateContainer: every combination of a block's properties.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties;
    private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> states = new HashMap<Map<IProperty<?>, Comparable<?>>, StateImplementation>();
    private final List<IBlockState> validStates = new ArrayList<IBlockState>();

    /**
     * No property is validated here, whereas the game's constructor throws for a name outside
     * lowercase letters, digits and underscores, or for a property with fewer than two allowed
     * values.
     */
    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        List<IProperty<?>> sorted = new ArrayList<IProperty<?>>(Arrays.asList(properties));
        sorted.sort(Comparator.comparing(IProperty::func_177701_a));
        this.properties = Collections.unmodifiableList(sorted);
        build(0, new LinkedHashMap<IProperty<?>, Comparable<?>>());
    }

    private void build(int index, LinkedHashMap<IProperty<?>, Comparable<?>> values) {
        if (index == properties.size()) {
            Map<IProperty<?>, Comparable<?>> key = Collections.unmodifiableMap(new LinkedHashMap<IProperty<?>, Comparable<?>>(values));
            StateImplementation state = new StateImplementation(key);
            states.put(key, state);
            validStates.add(state);
            return;
        }
        IProperty<?> property = properties.get(index);
        for (Comparable<?> value : property.func_177700_c()) {
            values.put(property, value);
            build(index + 1, values);
        }
        values.remove(property);
    }

    public List<IBlockState> func_177619_a() { return Collections.unmodifiableList(validStates); }
    public IBlockState func_177621_b() { return validStates.get(0); }

    private final class StateImplementation implements IBlockState {
        private final Map<IProperty<?>, Comparable<?>> values;

        private StateImplementation(Map<IProperty<?>, Comparable<?>> values) { this.values = values; }

        @Override public Collection<IProperty<?>> func_177227_a() { return properties; }

        @Override
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
            return property.func_177699_b().cast(value);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
            if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
            Map<IProperty<?>, Comparable<?>> wanted = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
            wanted.put(property, value);
            return states.get(wanted);
        }

        @Override public Map<IProperty<?>, Comparable<?>> func_177228_b() { return values; }
        @Override public Block func_177230_c() { return block; }
        @Override public Material func_185904_a() { return block.func_149688_o(this); }

        @Override
        public String toString() {
            StringBuilder text = new StringBuilder(String.valueOf(block.getRegistryName()));
            if (!values.isEmpty()) {
                text.append('[');
                boolean first = true;
                for (Map.Entry<IProperty<?>, Comparable<?>> entry : values.entrySet()) {
                    if (!first) text.append(',');
                    first = false;
                    text.append(entry.getKey().func_177701_a()).append('=').append(name(entry.getKey(), entry.getValue()));
                }
                text.append(']');
            }
            return text.toString();
        }

        @SuppressWarnings("unchecked")
        private <T extends Comparable<T>> String name(IProperty<T> property, Comparable<?> value) {
            return property.func_177702_a((T) value);
        }
    }
}
