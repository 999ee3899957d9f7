/*
 * Checks mod startup. After GameHost.boot, the tile entities, the world generator and the resource
 * pack are registered. construct refuses to run unless exactly one usable target jar is found
 * under the game folder given to the core plugin. That folder comes from the mcLocation passed to
 * MinersDelightBridgeCorePlugin.injectData, which these tests point at a temp folder and then
 * restore.
 */
package com.xy177.minersdelightbridge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.client.TargetResourcePack;
import com.xy177.minersdelightbridge.core.MinersDelightBridgeCorePlugin;
import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;
import com.xy177.minersdelightbridge.tile.StickyBasketTileEntity;
import com.xy177.minersdelightbridge.world.CaveCarrotWorldGenerator;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.LoaderException;
import net.minecraftforge.fml.common.registry.GameRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.TargetJarMaker;

class MinersDelightBridgeTest {
    private static final String REQUIRES = "Miner's Delight Bridge requires Miner's Delight 1.20.1-1.4.5-backport in the mods folder.";

    @TempDir
    File dir;

    @Test
    void bootMountsTheTargetAndRegistersTilesWorldGenAndScreens() {
        GameHost.boot();
        // Both tile entities are registered under the miners_delight namespace.
        assertEquals(new ResourceLocation("miners_delight", "copper_pot"), TileEntity.func_190559_a(CopperPotTileEntity.class));
        assertEquals(new ResourceLocation("miners_delight", "sticky_basket"), TileEntity.func_190559_a(StickyBasketTileEntity.class));
        // Each registry is checked at index 0, so the bridge's entry must be the first one added
        // there.
        assertTrue(GameRegistry.getWorldGenerators().get(0) instanceof CaveCarrotWorldGenerator);
        assertTrue(FMLClientHandler.instance().getResourcePacks().get(0) instanceof TargetResourcePack);
    }

    @Test
    void constructionStopsForNoneSeveralOrAnIncompatibleTarget() throws Exception {
        GameHost.boot();
        try {
            // The empty temp folder holds no target jar, so construct fails with the general
            // requirement message.
            assertEquals(REQUIRES, constructWith().getMessage());
            // A jar with id miners_delight but version "1" still gets the same requirement
            // message, and the core plugin then supplies no mod container class.
            TargetJarMaker.make(new File(dir, "mods/a.jar"), "miners_delight", "miners_delight", "1", Collections.singleton("block/copper_pot"));
            assertEquals(REQUIRES, constructWith().getMessage());
            assertNull(new MinersDelightBridgeCorePlugin().getModContainerClass());
            // Adding a second jar in the mods/1.12.2 subfolder gives two detected targets, which
            // has its own message, so subfolders are scanned too.
            TargetJarMaker.make(new File(dir, "mods/1.12.2/b.jar"));
            assertEquals("Miner's Delight Bridge found multiple modern Miner's Delight JARs. Keep only one source JAR.", constructWith().getMessage());
        } finally {
            // Restores detection to the booted game folder so later tests still see its target.
            inject(GameHost.gameDir);
        }
    }

    private LoaderException constructWith() {
        inject(dir);
        // Runs construct(null) after injecting the temp folder. Each call must throw
        // LoaderException, and its message is returned for comparison.
        return assertThrows(LoaderException.class, () -> new MinersDelightBridge().construct(null));
    }

    private static void inject(File gameDir) {
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("mcLocation", gameDir);
        new MinersDelightBridgeCorePlugin().injectData(data);
    }
}
