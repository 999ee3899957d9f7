/*
 * Serves the "miners_delight" namespace for the client from two places. A fixed set of blockstate
 * and language files is read from this mod's own classpath. Every other request is renamed to the
 * target jar's namespace and read from the jar. Two stuffed squid models are rewritten in memory
 * on the way out.
 */
package com.xy177.minersdelightbridge.client;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.FMLFileResourcePack;
import net.minecraftforge.fml.common.ModContainer;

import org.apache.commons.io.IOUtils;

public final class TargetResourcePack extends FMLFileResourcePack {
    /**
     * Matched by whole ResourceLocation, so both the "miners_delight" namespace and the full path
     * must agree.
     */
    private static final Set<ResourceLocation> LOCAL_BLOCKSTATES = new HashSet<ResourceLocation>(Arrays.asList(
        blockstate("cave_carrots"),
        blockstate("cave_carrot_crate"),
        blockstate("wild_cave_carrots"),
        blockstate("gossypium"),
        blockstate("potted_gossypium"),
        blockstate("copper_pot"),
        blockstate("sticky_basket"),
        blockstate("stuffed_squid"),
        blockstate("fake_meatloaf"),
        blockstate("glazed_arachnid_limbs")));

    private static final Set<ResourceLocation> LOCAL_LANGUAGES = new HashSet<ResourceLocation>(Arrays.asList(
        language("en_us"),
        language("zh_cn")));

    /**
     * Matched against the path alone, with no namespace.
     */
    private static final Set<String> DIRECT_PARTICLE_MODELS = new HashSet<String>(Arrays.asList(
        "models/block/stuffed_squid_block_stage0.json",
        "models/block/stuffed_squid_block_stage1.json"));

    private final String sourceNamespace;

    public TargetResourcePack(final ModContainer container) {
        super(container);
        // Works only with the container type that names this class as its pack, since the cast
        // fails otherwise.
        this.sourceNamespace = ((TargetResourceContainer) container).getResourceNamespace();
    }

    @Override
    public Set<String> func_110587_b() {
        // Copies the parent's set before adding, so the parent's collection is never modified.
        final Set<String> domains = new HashSet<String>(super.func_110587_b());
        domains.add("miners_delight");
        return domains;
    }

    @Override
    public boolean func_110589_b(final ResourceLocation location) {
        // Local files are reported present without looking at the classpath; if one is absent,
        // opening it throws FileNotFoundException instead.
        return isLocalResource(location) || super.func_110589_b(remap(location));
    }

    @Override
    public InputStream func_110590_a(final ResourceLocation location) throws IOException {
        if (isLocalResource(location)) {
            // For example miners_delight:blockstates/copper_pot.json is read from
            // /assets/miners_delight/blockstates/copper_pot.json.
            final String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
            final InputStream stream = TargetResourcePack.class.getResourceAsStream(path);
            if (stream == null) {
                throw new FileNotFoundException(location.toString());
            }
            return stream;
        }

        final InputStream source = super.func_110590_a(remap(location));
        if (!DIRECT_PARTICLE_MODELS.contains(location.func_110623_a())) {
            return source;
        }
        // The jar stream is read fully and closed here, and a byte copy of the edited text is
        // returned.
        try (InputStream input = source) {
            // The search text is literal, spacing included; a model written any other way passes
            // through unchanged.
            final String model = IOUtils.toString(input, StandardCharsets.UTF_8)
                .replace("\"particle\": \"#tray_top\"", "\"particle\": \"" + this.sourceNamespace + ":block/tray_stuffed_squid\"");
            return new ByteArrayInputStream(model.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static ResourceLocation blockstate(final String name) {
        return new ResourceLocation("miners_delight", "blockstates/" + name + ".json");
    }

    private static ResourceLocation language(final String name) {
        return new ResourceLocation("miners_delight", "lang/" + name + ".lang");
    }

    private static boolean isLocalResource(final ResourceLocation location) {
        return LOCAL_BLOCKSTATES.contains(location) || LOCAL_LANGUAGES.contains(location);
    }

    private ResourceLocation remap(final ResourceLocation location) {
        // If the jar's namespace is "foo", miners_delight:models/a.json becomes foo:models/a.json;
        // other namespaces, and an identical namespace, are returned as they are.
        if ("miners_delight".equals(location.func_110624_b()) && !"miners_delight".equals(this.sourceNamespace)) {
            return new ResourceLocation(this.sourceNamespace, location.func_110623_a());
        }
        return location;
    }
}
