// Stand-in for Forge 1.12.2's net.minecraftforge.fml.client.FMLFileResourcePack: serves assets from a mod's jar.
package net.minecraftforge.fml.client;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.ModContainer;

import org.apache.commons.io.IOUtils;

public class FMLFileResourcePack implements IResourcePack {
    private final ModContainer container;

    public FMLFileResourcePack(ModContainer container) { this.container = container; }

    private static String name(ResourceLocation location) {
        return "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
    }

    @Override
    public InputStream func_110590_a(ResourceLocation location) throws IOException {
        // Opens the jar anew on each call and returns an in-memory copy, where vanilla's file pack
        // keeps one zip open.
        try (ZipFile zip = new ZipFile(container.getSource())) {
            ZipEntry entry = zip.getEntry(name(location));
            if (entry == null) throw new FileNotFoundException(location.toString());
            try (InputStream input = zip.getInputStream(entry)) {
                return new ByteArrayInputStream(IOUtils.toByteArray(input));
            }
        }
    }

    @Override
    public boolean func_110589_b(ResourceLocation location) {
        try (ZipFile zip = new ZipFile(container.getSource())) {
            return zip.getEntry(name(location)) != null;
        } catch (IOException exception) {
            return false;
        }
    }

    @Override
    public Set<String> func_110587_b() {
        Set<String> domains = new HashSet<String>();
        try (ZipFile zip = new ZipFile(container.getSource())) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String[] parts = entries.nextElement().getName().split("/");
                // Adds a domain whatever its case; vanilla's file pack skips and logs domains that
                // are not lowercase.
                if (parts.length > 2 && "assets".equals(parts[0])) domains.add(parts[1]);
            }
        } catch (IOException ignored) {
            // an unreadable jar offers no domains
        }
        return domains;
    }

    @Override public String func_130077_b() { return "FMLFileResourcePack:" + container.getName(); }
}
