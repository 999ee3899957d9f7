// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.statemap.StateMapperBase: maps each valid state.
package net.minecraft.client.renderer.block.statemap;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

public abstract class StateMapperBase implements IStateMapper {
    /** Properties sorted by name as "name=value" joined by commas; "normal" when there are none. */
    public String func_178131_a(Map<IProperty<?>, Comparable<?>> values) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<IProperty<?>, Comparable<?>> entry : values.entrySet()) {
            if (text.length() != 0) text.append(',');
            text.append(entry.getKey().func_177701_a()).append('=').append(name(entry.getKey(), entry.getValue()));
        }
        return text.length() == 0 ? "normal" : text.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(IProperty<T> property, Comparable<?> value) {
        return property.func_177702_a((T) value);
    }

    @Override
    public Map<IBlockState, ModelResourceLocation> func_178130_a(Block block) {
        // Returns a new map on each call, whereas the game's mapper keeps one map field, so
        // entries from earlier blocks stay in what it returns.
        Map<IBlockState, ModelResourceLocation> locations = new LinkedHashMap<IBlockState, ModelResourceLocation>();
        for (IBlockState state : block.func_176194_O().func_177619_a()) locations.put(state, func_178132_a(state));
        return locations;
    }

    protected abstract ModelResourceLocation func_178132_a(IBlockState state);
}
