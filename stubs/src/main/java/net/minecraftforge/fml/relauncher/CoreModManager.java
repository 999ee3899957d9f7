// Stand-in for Forge 1.12.2's net.minecraftforge.fml.relauncher.CoreModManager: the jar names Forge's mod discovery skips.
package net.minecraftforge.fml.relauncher;

import java.util.ArrayList;
import java.util.List;

public class CoreModManager {
    private static final List<String> ignoredModFiles = new ArrayList<String>();

    public static List<String> getIgnoredMods() { return ignoredModFiles; }
}
