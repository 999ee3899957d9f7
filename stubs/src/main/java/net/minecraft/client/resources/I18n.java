// Stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n: en_us translations from the loaded packs.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;

public class I18n {
    /** The stand-in mods' own jars (the class path) serve these domains, as each mod's resource pack would. */
    private static final String[] CLASSPATH_DOMAINS = {"minecraft", "farmersdelight"};

    public static String func_135052_a(String key, Object... args) {
        String value = load().get(key);
        if (value == null) value = key;
        try {
            return String.format(value, args);
        } catch (IllegalFormatException exception) {
            return "Format error: " + value;
        }
    }

    private static Map<String, String> load() {
        Map<String, String> table = new HashMap<String, String>();
        for (String domain : CLASSPATH_DOMAINS) {
            read(I18n.class.getResourceAsStream("/assets/" + domain + "/lang/en_us.lang"), table);
        }
        for (IResourcePack pack : FMLClientHandler.instance().getResourcePacks()) {
            for (String domain : pack.func_110587_b()) {
                ResourceLocation location = new ResourceLocation(domain, "lang/en_us.lang");
                try {
                    if (pack.func_110589_b(location)) read(pack.func_110590_a(location), table);
                } catch (IOException ignored) {
                    // a pack that can't be read adds no translations
                }
            }
        }
        return table;
    }

    private static void read(InputStream stream, Map<String, String> table) {
        if (stream == null) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int equals = line.indexOf('=');
                // Values go in as written; the game rewrites %d and %f to %s on load.
                if (!line.startsWith("#") && equals > 0) table.put(line.substring(0, equals), line.substring(equals + 1));
            }
        } catch (IOException ignored) {
            // a lang file that can't be read adds no translations
        }
    }
}
