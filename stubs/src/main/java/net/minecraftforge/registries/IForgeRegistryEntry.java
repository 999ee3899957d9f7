// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistryEntry: a named registry entry.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    class Impl<T> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        @Override
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null) throw new IllegalStateException("Registry name already set: " + registryName);
            registryName = name;
            return (T) this;
        }

        public final T setRegistryName(String namespace, String path) { return setRegistryName(new ResourceLocation(namespace, path)); }
        /**
         * A colon-less name is not prefixed with the active mod's id here, as Forge's Impl does.
         */
        public final T setRegistryName(String name) { return setRegistryName(new ResourceLocation(name)); }
        @Override public final ResourceLocation getRegistryName() { return registryName; }
    }
}
