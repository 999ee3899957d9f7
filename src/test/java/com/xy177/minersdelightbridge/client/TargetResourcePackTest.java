/*
 * Reads resources through TargetResourcePack, which serves the miners_delight namespace from a
 * detected target jar. One test uses the pack mounted at boot. The other builds a jar whose
 * namespace is minersdelight and checks that lookups under miners_delight still find its files.
 */
package com.xy177.minersdelightbridge.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.xy177.minersdelightbridge.GameHost;
import com.xy177.minersdelightbridge.core.MinersDelightBridgeCorePlugin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLClientHandler;
import org.apache.commons.io.IOUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.TargetJarMaker;

class TargetResourcePackTest {
    @TempDir
    File dir;

    /**
     * Opens the miners_delight resource at path and reads the whole stream as UTF-8 text.
     */
    private static String read(TargetResourcePack pack, String path) throws Exception {
        return IOUtils.toString(pack.func_110590_a(new ResourceLocation("miners_delight", path)), StandardCharsets.UTF_8);
    }

    @Test
    void mountedPackServesTargetModelsAndTheBridgesOwnFiles() throws Exception {
        GameHost.boot();
        TargetResourcePack pack = (TargetResourcePack) FMLClientHandler.instance().getResourcePacks().get(0);
        assertTrue(pack.func_110587_b().contains("miners_delight"));
        // The pack serves the target's models and blockstates together with the bridge's own lang
        // file, and it reports false for a path that neither holds.
        assertTrue(read(pack, "models/item/bat_wing.json").contains("miners_delight:item/bat_wing"));
        assertTrue(read(pack, "blockstates/copper_pot.json").contains("miners_delight:copper_pot_handle"));
        assertTrue(read(pack, "lang/zh_cn.lang").contains("itemGroup.miners_delight="));
        // Stage 1 of the stuffed squid model carries a tray particle texture, while stage 2 refers
        // to its own stage texture.
        assertTrue(read(pack, "models/block/stuffed_squid_block_stage1.json").contains("\"particle\": \"miners_delight:block/tray_stuffed_squid\""));
        assertTrue(read(pack, "models/block/stuffed_squid_block_stage2.json").contains("miners_delight:block/stuffed_squid_block_stage2"));
        assertFalse(pack.func_110589_b(new ResourceLocation("miners_delight", "models/item/nothing.json")));
    }

    @Test
    void aMinersdelightNamespaceIsReadUnderMinersDelight() throws Exception {
        GameHost.boot();
        // Detection points at the temp folder only long enough to build a pack from the first
        // detected target, then goes back to the booted folder. The pack still serves files after
        // the switch back.
        TargetJarMaker.make(new File(dir, "mods/t.jar"), "minersdelight", "minersdelight", "1", Collections.<String>emptySet());
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("mcLocation", dir);
        new MinersDelightBridgeCorePlugin().injectData(data);
        TargetResourcePack pack = new TargetResourcePack(new TargetResourceContainer(MinersDelightBridgeCorePlugin.getDetectedTargets().get(0)));
        data.put("mcLocation", GameHost.gameDir);
        new MinersDelightBridgeCorePlugin().injectData(data);
        assertTrue(pack.func_110589_b(new ResourceLocation("miners_delight", "models/item/moss.json")));
        // File content comes back as the jar holds it, so texture references inside still say
        // minersdelight; only the lookup namespace is mapped.
        assertTrue(read(pack, "models/block/stuffed_squid_block_stage0.json").contains("\"particle\": \"minersdelight:block/tray_stuffed_squid\""));
        assertTrue(read(pack, "blockstates/gossypium.json").contains("stone_gossypium"));
    }
}
