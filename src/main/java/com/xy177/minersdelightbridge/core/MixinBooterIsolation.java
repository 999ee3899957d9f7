/*
 * Uses reflection to reach MixinBooter's discoverer class and remove each detected target jar from
 * its static set of manifest-mixin jars. When the discoverer class is absent, nothing happens. If
 * the class is found but the set cannot be read, or is not a Set, loading stops with a
 * LoaderException.
 */
package com.xy177.minersdelightbridge.core;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraftforge.fml.common.LoaderException;

import org.apache.logging.log4j.Logger;

final class MixinBooterIsolation {
    private static final String DISCOVERER_CLASS = "zone.rong.mixinbooter.service.ModDiscoverer";

    private MixinBooterIsolation() { }

    static void excludeManifestMixins(List<TargetModJar> targets, Logger logger) {
        // Skips all reflection when there is nothing to remove or MixinBooter's class cannot be
        // found.
        if (targets.isEmpty()) return;
        Class<?> discoverer = findDiscoverer();
        if (discoverer == null) return;
        try {
            Set<?> manifestMixinJars = getManifestMixinJars(discoverer);
            // Removes entries through the iterator; removing through the set itself while
            // iterating could raise ConcurrentModificationException.
            Iterator<?> candidates = manifestMixinJars.iterator();
            while (candidates.hasNext()) {
                Object candidate = candidates.next();
                // Entries that are not Files are left in the set untouched.
                if (candidate instanceof File && matchesTarget((File) candidate, targets)) {
                    candidates.remove();
                    logger.info("Excluded modern Miner's Delight JAR from MixinBooter manifest processing: {}", ((File) candidate).getAbsolutePath());
                }
            }
        } catch (ReflectiveOperationException | ClassCastException e) {
            // Rethrows reflection failures and wrong types as LoaderException, so loading stops
            // rather than going on with the jar still in the set.
            throw new LoaderException("Could not isolate modern Miner's Delight from MixinBooter manifest processing.", e);
        }
    }

    private static Class<?> findDiscoverer() {
        // Tries the system class loader first, then this class's loader. Passing false avoids
        // running the discoverer's static initialiser.
        for (ClassLoader classLoader : new ClassLoader[]{ClassLoader.getSystemClassLoader(), MixinBooterIsolation.class.getClassLoader()}) {
            try { return Class.forName(DISCOVERER_CLASS, false, classLoader); } catch (ClassNotFoundException ignored) { }
        }
        return null;
    }

    private static Set<?> getManifestMixinJars(Class<?> discoverer) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, NoSuchFieldException {
        try {
            Method accessor = discoverer.getDeclaredMethod("manifestMixinJars");
            accessor.setAccessible(true);
            // invoke(null) and, below, get(null) work only because the accessor and the field are
            // static.
            return (Set<?>) accessor.invoke(null);
        } catch (NoSuchMethodException ignored) {
            // Older MixinBooter versions expose the set only as a field
            Field field = discoverer.getDeclaredField("manifestMixinJars");
            field.setAccessible(true);
            return (Set<?>) field.get(null);
        }
    }

    private static boolean matchesTarget(File candidate, List<TargetModJar> targets) {
        // Any single matching target is enough.
        for (TargetModJar target : targets) if (sameFile(candidate, target.getFile())) return true;
        return false;
    }

    private static boolean sameFile(File first, File second) {
        // Compares canonical files, so relative paths or links to the same jar still match. If
        // canonicalisation throws, it compares absolute paths instead.
        try { return first.getCanonicalFile().equals(second.getCanonicalFile()); }
        catch (IOException ignored) { return first.getAbsoluteFile().equals(second.getAbsoluteFile()); }
    }
}
