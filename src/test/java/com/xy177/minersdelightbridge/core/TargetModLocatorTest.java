/*
 * Checks how target mod jars are found and set aside before mods load. TargetModLocator.isolate
 * scans the mods folder and its 1.12.2 subfolder, reads each jar's mod id from its mods.toml or
 * neoforge.mods.toml, and checks whether the models it walks resolve within their own namespace.
 * The core plugin's injectData runs the same search from the mcLocation launch entry and records
 * the result. It also adds the targets to CoreModManager's ignored mods and removes them from
 * MixinBooter's manifest mixin set. Every test builds its jars afresh in a JUnit temp folder.
 */
package com.xy177.minersdelightbridge.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

import net.minecraftforge.fml.relauncher.CoreModManager;
import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.TargetJarMaker;
import zone.rong.mixinbooter.service.ModDiscoverer;

class TargetModLocatorTest {
    /**
     * Prefix for model entries inside a target jar; the second test adds one item model under it.
     */
    private static final String MODEL = "assets/miners_delight/models/";
    /**
     * A fresh folder per test serves as the game directory, so one test's jars never meet
     * another's.
     */
    @TempDir
    File dir;

    /**
     * Runs the search directly over dir with null as the second argument, so results come back
     * without going through the plugin's static state.
     */
    private List<TargetModJar> isolate() {
        return TargetModLocator.isolate(dir, null, LogManager.getLogger("test"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void injectDataIsolatesTargetsFromBothFoldersAndMixinBooter() throws Exception {
        // This jar lies directly in mods and is built with alternate ids and a one-model set; the
        // assertions show it is still found as a target, just not resource compatible.
        File incompatible = TargetJarMaker.make(new File(dir, "mods/other.jar"), "minersdelight", "minersdelight", null,
                Collections.singleton("block/copper_pot_tray"));
        File target = TargetJarMaker.make(new File(dir, "mods/1.12.2/target.jar"));
        // This jar's mods.toml names a different mod id; it shows that a non-target is left as it
        // was everywhere.
        File unrelated = GameHost.jar(new File(dir, "mods/unrelated.jar"), "META-INF/mods.toml", "[[mods]]\nmodId=\"other\"\n");
        // MixinBooter keeps its manifest mixin jars in a private static set. Seeding it with the
        // target and the unrelated jar lets the test check that only the target is taken out.
        // Canonical files are stored because the set matches by File equality.
        Field field = ModDiscoverer.class.getDeclaredField("manifestMixinJars");
        field.setAccessible(true);
        Set<File> mixinJars = (Set<File>) field.get(null);
        mixinJars.addAll(Arrays.asList(target.getCanonicalFile(), unrelated.getCanonicalFile()));
        // Only mcLocation is given, and the plugin finds the mods folder from it.
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("mcLocation", dir);
        MinersDelightBridgeCorePlugin plugin = new MinersDelightBridgeCorePlugin();
        plugin.injectData(data);

        List<TargetModJar> targets = MinersDelightBridgeCorePlugin.getDetectedTargets();
        // There are two hits: the jar directly in mods comes before the one in mods/1.12.2, and
        // the unrelated jar is skipped.
        assertEquals(2, targets.size());
        assertEquals(incompatible.getCanonicalFile(), targets.get(0).getFile());
        assertFalse(targets.get(0).isResourceCompatible());
        assertEquals("minersdelight", targets.get(0).getResourceNamespace());
        assertEquals("1.20.1-1.4.5-backport", targets.get(0).getImplementationVersion());
        assertTrue(targets.get(1).isResourceCompatible());
        // Both targets join CoreModManager's ignored list by file name, while the unrelated jar
        // stays off it.
        assertTrue(CoreModManager.getIgnoredMods().containsAll(Arrays.asList("other.jar", "target.jar")));
        assertFalse(CoreModManager.getIgnoredMods().contains("unrelated.jar"));
        assertFalse(mixinJars.contains(target.getCanonicalFile()));
        assertTrue(mixinJars.contains(unrelated.getCanonicalFile()));
        assertEquals(TargetDependencyModContainer.class.getName(), plugin.getModContainerClass());
    }

    @Test
    void onlyTheModsBlockNamesTheTargetAndItsVersion() throws Exception {
        // This jar names miners_delight only inside a dependencies block, so it must not count as
        // a target.
        GameHost.jar(new File(dir, "mods/dependency.jar"), "META-INF/mods.toml",
                "[[mods]]\nmodId=\"addon\"\n[[dependencies.addon]]\n    modId=\"miners_delight\"\n    version=\"[1,)\"\n");
        // Here the id sits in a neoforge.mods.toml with single quotes, spaces and a trailing
        // comment, and the only version key is under dependencies. The assertions show the id is
        // still read, the version falls back to unknown, and a single empty model is not enough
        // for resource compatibility.
        GameHost.jar(new File(dir, "mods/neo.jar"), "META-INF/neoforge.mods.toml",
                "[[mods]] \nmodId = 'minersdelight' # the id\n[[dependencies.minersdelight]]\nversion=\"[47,)\"\n",
                MODEL + "item/bat_wing.json", "{}");
        List<TargetModJar> targets = isolate();
        assertEquals(1, targets.size());
        assertEquals("unknown", targets.get(0).getImplementationVersion());
        assertEquals("miners_delight", targets.get(0).getResourceNamespace());
        assertFalse(targets.get(0).isResourceCompatible());
    }

    @Test
    void modelWalkFollowsParentsOverridesAndTexturesOfItsOwnNamespace() throws Exception {
        // The first model sets its own name as parent, so the walk must stop on a repeat. It also
        // holds a non-object override, a # texture reference, a minecraft texture and one with an
        // empty namespace, and the jar still passes. Each later case names one missing model or
        // texture of its own namespace, or is not JSON, and fails.
        String bat = MODEL + "item/bat_wing.json";
        assertTrue(compatibleWith(bat, "{\"parent\": \"miners_delight:item/bat_wing\", \"overrides\": [{\"model\":"
                + " \"miners_delight:item/moss\"}, 3], \"textures\": {\"a\": \"#b\", \"c\": \"minecraft:block/stone\", \"d\": \":x\"}}"));
        assertFalse(compatibleWith(bat, "{\"textures\": {\"layer0\": \"miners_delight:item/missing\"}}"));
        assertFalse(compatibleWith(bat, "{\"overrides\": [{\"model\": \"miners_delight:item/ghost\"}]}"));
        assertFalse(compatibleWith(bat, "{\"parent\": \"miners_delight:block/ghost\"}"));
        assertFalse(compatibleWith(bat, "not json"));
    }

    /** A complete stand-in target with one entry replaced. */
    private boolean compatibleWith(String path, String text) throws Exception {
        // A full target is rebuilt on each call and copied into mods/copy.jar, overwriting the
        // previous call's copy.
        File source = TargetJarMaker.make(new File(dir, "source.jar"));
        File copy = new File(dir, "mods/copy.jar");
        copy.getParentFile().mkdirs();
        try (JarFile in = new JarFile(source); JarOutputStream out = new JarOutputStream(new FileOutputStream(copy))) {
            for (JarEntry entry : Collections.list(in.entries())) {
                // A new JarEntry carries only the name; reusing the source entry would bring along
                // its recorded sizes, which no longer match once the content is replaced.
                out.putNextEntry(new JarEntry(entry.getName()));
                out.write(entry.getName().equals(path) ? text.getBytes(StandardCharsets.UTF_8) : IOUtils.toByteArray(in.getInputStream(entry)));
            }
        }
        return isolate().get(0).isResourceCompatible();
    }
}
