/*
 * Shared test fixture. boot() starts the host game once per JVM in a fresh temp folder, after
 * TargetJarMaker has put the target jar in its mods directory. The world, item and stack helpers
 * call boot() first, so any test can use the registries without its own setup. gameDir is both the
 * "already booted" flag and the folder that other tests re-inject to restore detection.
 */
package com.xy177.minersdelightbridge;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import standin.HostLauncher;
import standin.TargetJarMaker;

/**
 * Boots the stand-in host once for the whole test run, on a game folder holding the stand-in
 * target jar, and hands out worlds and players.
 */
public final class GameHost {
    public static File gameDir;

    private GameHost() {
    }

    public static synchronized void boot() {
        // The null check runs under the class lock, so parallel callers boot only once. gameDir is
        // set before launch, so a launch that throws is not tried again by later calls.
        if (gameDir != null) {
            return;
        }
        try {
            gameDir = Files.createTempDirectory("mdb-game").toFile();
            // Writes the target jar into the mods folder before launching, so the jar is already
            // there when the host starts.
            TargetJarMaker.main(new String[]{new File(gameDir, "mods").getPath()});
            HostLauncher.launch(gameDir);
        } catch (Exception exception) {
            // Checked failures are wrapped in an unchecked exception, so callers need no throws
            // clause.
            throw new IllegalStateException(exception);
        }
    }

    public static World world(boolean remote) {
        boot();
        World world = new World(remote);
        // A fixed seed keeps world randomness the same from run to run.
        world.setSeed(42L);
        return world;
    }

    public static EntityPlayer player(World world, ItemStack held) {
        EntityPlayer player = new EntityPlayer(world, "tester");
        player.func_184611_a(EnumHand.MAIN_HAND, held);
        return player;
    }

    public static Item item(String id) {
        boot();
        // A bare id such as "cave_carrot" is read as "miners_delight:cave_carrot"; an id that
        // contains a colon is used as given.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id.contains(":") ? id : "miners_delight:" + id));
    }

    public static ItemStack stack(String id, int count) {
        return new ItemStack(item(id), count);
    }

    /** Writes a jar of the given path and text pairs. */
    public static File jar(File file, String... pathsAndTexts) throws Exception {
        file.getParentFile().mkdirs();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file))) {
            // The arguments must come in path, text pairs. Each text becomes one entry, written as
            // UTF-8 bytes.
            for (int i = 0; i < pathsAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(pathsAndTexts[i]));
                out.write(pathsAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }
}
