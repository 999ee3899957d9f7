// Stand-in maker of a modern Miner's Delight target jar: mods.toml, every model the locator requires, blank textures.
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.imageio.ImageIO;

public final class TargetJarMaker {
    public static final String VERSION = "1.20.1-1.4.5-backport";

    private TargetJarMaker() {
    }

    public static void main(String[] args) throws IOException {
        System.out.println(make(new File(args[0], "miners_delight-" + VERSION + ".jar")).getAbsolutePath());
    }

    public static File make(File jar) throws IOException {
        return make(jar, "miners_delight", "miners_delight", VERSION, Collections.<String>emptySet());
    }

    /**
     * Leaves out the models named in omitted (such as "block/copper_pot"); a null version leaves
     * mods.toml's version as an unexpanded placeholder, and only the manifest carries it.
     */
    public static File make(File jar, String modId, String namespace, String version, Collection<String> omitted) throws IOException {
        jar.getAbsoluteFile().getParentFile().mkdirs();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.IMPLEMENTATION_VERSION, version == null ? VERSION : version);
        Set<String> textures = new LinkedHashSet<String>();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            put(out, "META-INF/mods.toml", "modLoader=\"javafml\"\n\n[[mods]]\nmodId=\"" + modId + "\"\nversion=\""
                    + (version == null ? "${file.jarVersion}" : version) + "\"\n\n[[dependencies." + modId
                    + "]]\n    modId=\"farmersdelight\"\n    version=\"1.2.4\"\n");
            for (String kind : new String[]{"item", "block"}) {
                for (String name : requiredModels("REQUIRED_" + kind.toUpperCase() + "_MODELS")) {
                    if (omitted.contains(kind + "/" + name)) continue;
                    String texture = namespace + ":" + kind + "/" + name;
                    textures.add(texture);
                    String json = "{\n    \"parent\": \"" + (kind.equals("item") ? "item/generated" : "block/cube_all")
                            + "\",\n    \"textures\": {\n        \"" + (kind.equals("item") ? "layer0" : "all") + "\": \"" + texture + "\"";
                    if (name.equals("stuffed_squid_block_stage0") || name.equals("stuffed_squid_block_stage1")) {
                        textures.add(namespace + ":block/tray_stuffed_squid");
                        json += ",\n        \"particle\": \"#tray_top\",\n        \"tray_top\": \"" + namespace + ":block/tray_stuffed_squid\"";
                    }
                    put(out, "assets/" + namespace + "/models/" + kind + "/" + name + ".json", json + "\n    }\n}\n");
                }
            }
            for (String texture : textures) {
                put(out, "assets/" + namespace + "/textures/" + texture.substring(texture.indexOf(':') + 1) + ".png", png(16));
            }
            put(out, "assets/" + namespace + "/textures/gui/copper_pot.png", png(256));
        }
        return jar;
    }

    /** The locator's own list, read by reflection. */
    @SuppressWarnings("unchecked")
    private static Collection<String> requiredModels(String fieldName) throws IOException {
        try {
            Field field = Class.forName("com.xy177.minersdelightbridge.core.TargetModLocator").getDeclaredField(fieldName);
            field.setAccessible(true);
            return (Collection<String>) field.get(null);
        } catch (ReflectiveOperationException exception) {
            throw new IOException(exception);
        }
    }

    private static byte[] png(int size) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A fresh ARGB image is all zero pixels, so every texture written is blank and fully
        // transparent.
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB), "png", bytes);
        return bytes.toByteArray();
    }

    private static void put(JarOutputStream out, String path, Object data) throws IOException {
        out.putNextEntry(new JarEntry(path));
        out.write(data instanceof String ? ((String) data).getBytes(StandardCharsets.UTF_8) : (byte[]) data);
    }
}
