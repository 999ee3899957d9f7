// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.Loader: which mods are loaded.
package net.minecraftforge.fml.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Loader {
    private static final Set<String> LOADED_MODS = new LinkedHashSet<String>();
    private static final List<ModContainer> CONTAINERS = new ArrayList<ModContainer>();

    public static boolean isModLoaded(String modid) { return LOADED_MODS.contains(modid); }

    /** Stand-in: the launcher, a test or a run marks a mod as loaded. */
    public static void addLoadedMod(String modid) { LOADED_MODS.add(modid); }

    /** Stand-in: the launcher registers a container, and its mod counts as loaded. */
    public static void registerContainer(ModContainer container) {
        CONTAINERS.add(container);
        LOADED_MODS.add(container.getModId());
    }
}
