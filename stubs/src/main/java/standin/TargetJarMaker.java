// Stand-in maker of a modern Miner's Delight target jar (mods.toml, required models, blank textures).
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.imageio.ImageIO;

/**
 * Writes a jar laid out like a modern (1.20.1) Miner's Delight release: its metadata, a model for
 * every model the bridge's locator requires and a blank texture for every texture those models
 * name. The required model lists are read from the locator by reflection.
 */
public final class TargetJarMaker {
    public static final String DEFAULT_MOD_ID = "miners_delight";
    public static final String DEFAULT_NAMESPACE = "miners_delight";
    public static final String DEFAULT_VERSION = "1.20.1-1.4.5-backport";
    public static final String DEFAULT_FILE_NAME = "miners_delight-1.20.1-1.4.5-backport.jar";

    private static final String LOCATOR_CLASS = "com.xy177.minersdelightbridge.core.TargetModLocator";
    /** The two stuffed squid stages whose particle points at the tray texture variable. */
    private static final Set<String> TRAY_PARTICLE_MODELS = new HashSet<String>(Arrays.asList(
        "block/stuffed_squid_block_stage0", "block/stuffed_squid_block_stage1"));

    private TargetJarMaker() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("Usage: standin.TargetJarMaker <modsDir>");
            System.exit(2);
            return;
        }
        File modsDir = new File(args[0]);
        if (!modsDir.isDirectory() && !modsDir.mkdirs()) {
            throw new IOException("Could not create " + modsDir.getAbsolutePath());
        }
        File jar = make(new File(modsDir, DEFAULT_FILE_NAME));
        System.out.println(jar.getAbsolutePath());
    }

    /** The default target jar: mod id and namespace miners_delight, version 1.20.1-1.4.5-backport. */
    public static File make(File jar) throws IOException {
        return make(jar, DEFAULT_MOD_ID, DEFAULT_NAMESPACE, DEFAULT_VERSION, Collections.<String>emptySet());
    }

    /**
     * Writes the jar. {@code omittedModels} names models such as "item/bat_wing" or
     * "block/copper_pot" to leave out, together with the textures only they name, which makes an
     * incompatible jar (leaving out item/bat_wing also hides the namespace, since the locator
     * probes it). A null version leaves the mods.toml version
     * as the unexpanded "${file.jarVersion}" placeholder, as real builds sometimes do; the manifest
     * still carries the version then.
     */
    public static File make(File jar, String modId, String namespace, String version,
                            Collection<String> omittedModels) throws IOException {
        Set<String> omitted = omittedModels == null ? Collections.<String>emptySet() : new HashSet<String>(omittedModels);
        File parent = jar.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Could not create " + parent.getAbsolutePath());
        }

        Manifest manifest = new Manifest();
        Attributes attributes = manifest.getMainAttributes();
        attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
        attributes.put(Attributes.Name.IMPLEMENTATION_TITLE, modId);
        attributes.put(Attributes.Name.IMPLEMENTATION_VERSION, version == null ? DEFAULT_VERSION : version);
        attributes.put(Attributes.Name.IMPLEMENTATION_VENDOR, "stand-in");

        // Textures in the order the models first name them; a set so shared ones are written once.
        Set<String> textures = new LinkedHashSet<String>();
        byte[] blank16 = blankPng(16, 16);

        try (OutputStream file = new FileOutputStream(jar);
             JarOutputStream out = new JarOutputStream(file, manifest)) {
            putText(out, "META-INF/mods.toml", modsToml(modId, version));
            putText(out, "pack.mcmeta", "{\n    \"pack\": {\n        \"description\": \"" + modId
                + " resources\",\n        \"pack_format\": 15\n    }\n}\n");

            for (String name : requiredModels("REQUIRED_ITEM_MODELS")) {
                String model = "item/" + name;
                if (omitted.contains(model)) {
                    continue;
                }
                String texture = namespace + ":item/" + name;
                textures.add(texture);
                putText(out, modelPath(namespace, model), "{\n    \"parent\": \"item/generated\",\n    \"textures\": {\n"
                    + "        \"layer0\": \"" + texture + "\"\n    }\n}\n");
            }
            for (String name : requiredModels("REQUIRED_BLOCK_MODELS")) {
                String model = "block/" + name;
                if (omitted.contains(model)) {
                    continue;
                }
                String texture = namespace + ":block/" + name;
                textures.add(texture);
                StringBuilder json = new StringBuilder();
                json.append("{\n    \"parent\": \"block/cube_all\",\n    \"textures\": {\n");
                if (TRAY_PARTICLE_MODELS.contains(model)) {
                    String tray = namespace + ":block/tray_stuffed_squid";
                    textures.add(tray);
                    json.append("        \"particle\": \"#tray_top\",\n");
                    json.append("        \"tray_top\": \"").append(tray).append("\",\n");
                }
                json.append("        \"all\": \"").append(texture).append("\"\n    }\n}\n");
                putText(out, modelPath(namespace, model), json.toString());
            }

            for (String texture : textures) {
                put(out, texturePath(namespace, texture), blank16);
            }
            put(out, "assets/" + namespace + "/textures/gui/copper_pot.png", blankPng(256, 256));
        }
        return jar;
    }

    /** Reads one of the locator's private static model lists. */
    public static List<String> requiredModels(String fieldName) {
        try {
            Class<?> locator = Class.forName(LOCATOR_CLASS);
            Field field = locator.getDeclaredField(fieldName);
            field.setAccessible(true);
            List<String> models = new ArrayList<String>();
            for (Object value : (Collection<?>) field.get(null)) {
                models.add((String) value);
            }
            return models;
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Cannot read " + LOCATOR_CLASS + "." + fieldName, exception);
        }
    }

    private static String modsToml(String modId, String version) {
        String modVersion = version == null ? "${file.jarVersion}" : version;
        return "modLoader=\"javafml\"\n"
            + "loaderVersion=\"[47,)\"\n"
            + "license=\"MIT\"\n"
            + "\n"
            + "[[mods]]\n"
            + "modId=\"" + modId + "\"\n"
            + "version=\"" + modVersion + "\"\n"
            + "displayName=\"Miner's Delight\"\n"
            + "description='''A stand-in of a modern Miner's Delight release.'''\n"
            + "\n"
            + "[[dependencies." + modId + "]]\n"
            + "    modId=\"farmersdelight\"\n"
            + "    mandatory=true\n"
            + "    versionRange=\"[1.20.1-1.2.4,)\"\n"
            + "    version=\"1.2.4\"\n"
            + "    ordering=\"AFTER\"\n"
            + "    side=\"BOTH\"\n"
            + "\n"
            + "[[dependencies." + modId + "]]\n"
            + "    modId=\"minecraft\"\n"
            + "    mandatory=true\n"
            + "    versionRange=\"[1.20.1,1.21)\"\n"
            + "    ordering=\"NONE\"\n"
            + "    side=\"BOTH\"\n";
    }

    private static String modelPath(String namespace, String model) {
        return "assets/" + namespace + "/models/" + model + ".json";
    }

    /** "ns:block/x" becomes assets/ns/textures/block/x.png. */
    private static String texturePath(String namespace, String reference) {
        return "assets/" + namespace + "/textures/" + reference.substring(reference.indexOf(':') + 1) + ".png";
    }

    /** A fully transparent ARGB PNG. */
    public static byte[] blankPng(int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (!ImageIO.write(image, "png", bytes)) {
            throw new IOException("No PNG writer available");
        }
        return bytes.toByteArray();
    }

    private static void putText(JarOutputStream out, String path, String text) throws IOException {
        put(out, path, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void put(JarOutputStream out, String path, byte[] data) throws IOException {
        out.putNextEntry(new JarEntry(path));
        out.write(data);
        out.closeEntry();
    }
}
