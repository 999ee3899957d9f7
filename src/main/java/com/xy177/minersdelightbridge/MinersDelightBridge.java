/*
 * Forge entry point for the bridge. During construction it takes the target JARs reported by
 * MinersDelightBridgeCorePlugin and stops loading unless exactly one is found and it passes
 * isResourceCompatible. It then keeps that JAR in validatedTarget and has the sided proxy mount
 * its resources. Pre-init logs the JAR's path, version and SHA-256, then registers the world
 * generator, the two tile entities and the GUI handler. Init and post-init hand off to ModFluids
 * and ModRecipes.
 */
package com.xy177.minersdelightbridge;

import com.xy177.minersdelightbridge.core.MinersDelightBridgeCorePlugin;
import com.xy177.minersdelightbridge.core.TargetModJar;
import com.xy177.minersdelightbridge.gui.ModGuiHandler;
import com.xy177.minersdelightbridge.proxy.CommonProxy;
import com.xy177.minersdelightbridge.registry.ModFluids;
import com.xy177.minersdelightbridge.registry.ModRecipes;
import com.xy177.minersdelightbridge.tile.CopperPotTileEntity;
import com.xy177.minersdelightbridge.tile.StickyBasketTileEntity;
import com.xy177.minersdelightbridge.world.CaveCarrotWorldGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.LoaderException;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

@Mod(
    modid = BridgeConstants.MOD_ID,
    name = BridgeConstants.NAME,
    version = BridgeConstants.VERSION,
    dependencies = BridgeConstants.DEPENDENCIES,
    acceptedMinecraftVersions = "[1.12.2]"
)
public final class MinersDelightBridge {
    @Mod.Instance(BridgeConstants.MOD_ID)
    public static MinersDelightBridge INSTANCE;

    @SidedProxy(clientSide = "com.xy177.minersdelightbridge.proxy.ClientProxy", serverSide = "com.xy177.minersdelightbridge.proxy.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Written only in construct; preInit reads it without a null check, relying on construct
     * having finished without throwing.
     */
    private TargetModJar validatedTarget;

    @Mod.EventHandler
    public void construct(FMLConstructionEvent event) {
        List<TargetModJar> targets = MinersDelightBridgeCorePlugin.getDetectedTargets();
        if (targets.isEmpty()) {
            throw new LoaderException(
                    "Miner's Delight Bridge requires Miner's Delight 1.20.1-1.4.5-backport in the mods folder.");
        }
        // Two or more JARs are refused outright; none of them is picked.
        if (targets.size() > 1) {
            throw new LoaderException("Miner's Delight Bridge found multiple modern Miner's Delight JARs. Keep only one source JAR.");
        }
        this.validatedTarget = targets.get(0);
        // A single JAR that fails the compatibility check gets the same message as finding none.
        if (!this.validatedTarget.isResourceCompatible()) {
            throw new LoaderException(
                    "Miner's Delight Bridge requires Miner's Delight 1.20.1-1.4.5-backport in the mods folder.");
        }
        proxy.mountTargetResources(this.validatedTarget);
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        event.getModLog().info("Using compatible Miner's Delight source JAR: {} (version {}, SHA-256 {})",
                this.validatedTarget.getFile().getAbsolutePath(),
                this.validatedTarget.getImplementationVersion(),
                sha256(this.validatedTarget.getFile()));
        GameRegistry.registerWorldGenerator(new CaveCarrotWorldGenerator(), 0);
        // Both tile entities are registered under the target mod's namespace, not this mod's
        // MOD_ID, so their saved ids read miners_delight:copper_pot and
        // miners_delight:sticky_basket.
        GameRegistry.registerTileEntity(CopperPotTileEntity.class, new ResourceLocation(BridgeConstants.TARGET_MOD_ID,
                "copper_pot"));
        GameRegistry.registerTileEntity(StickyBasketTileEntity.class, new ResourceLocation(
                BridgeConstants.TARGET_MOD_ID, "sticky_basket"));
        // This is the mod instance that CopperPotBlock passes to openGui, so its GUI id 0 requests
        // reach ModGuiHandler.
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new ModGuiHandler());
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Milk fluid setup runs before the runtime recipes are registered within the same init
        // event.
        ModFluids.ensureMilkFluid();
        ModRecipes.registerRuntimeRecipes();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        ModRecipes.registerOptionalCompatibility();
    }

    /**
     * Streams the file through SHA-256 in 8192-byte chunks and returns the digest as upper-case
     * hex, two characters per byte, so always 64 characters.
     */
    private static String sha256(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            try (InputStream input = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at end of file, which ends the loop; a final partial read
                // updates the digest with only the bytes it read.
                while ((read = input.read(buffer)) >= 0) {
                    digest.update(buffer, 0, read);
                }
            }
            StringBuilder hash = new StringBuilder();
            for (byte value : digest.digest()) {
                // Masking turns a signed byte into 0 to 255, so byte -1 becomes 255 and prints as
                // FF.
                hash.append(String.format("%02X", value & 0xFF));
            }
            return hash.toString();
        } catch (IOException | NoSuchAlgorithmException exception) {
            throw new LoaderException("Could not validate Miner's Delight JAR " + file.getAbsolutePath(),
                    exception);
        }
    }
}
