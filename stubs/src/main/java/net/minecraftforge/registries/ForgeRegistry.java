// Stand-in for Forge 1.12.2's net.minecraftforge.registries.ForgeRegistry: ids to entries, duplicates refused.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    public ForgeRegistry(Class<V> type) { this.type = type; }

    public Class<V> getRegistrySuperType() { return type; }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + value);
        // Re-registering the same object under its name throws here; Forge only logs a warning.
        if (entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice");
        if (entries.containsValue(value)) throw new IllegalArgumentException("The object " + value + " has been registered twice, as " + name);
        entries.put(name, value);
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V value : values) register(value);
    }

    @Override public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
    /**
     * An unknown key gives null here; Forge returns the registry's default entry if one is set.
     */
    @Override public V getValue(ResourceLocation key) { return entries.get(key); }
    @Override public Set<ResourceLocation> getKeys() { return Collections.unmodifiableSet(entries.keySet()); }
    @Override public Collection<V> getValuesCollection() { return Collections.unmodifiableCollection(entries.values()); }
    @Override public Iterator<V> iterator() { return getValuesCollection().iterator(); }
}
