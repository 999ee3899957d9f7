/*
 * Finds JARs in the game's mods folder and its 1.12.2 subfolder whose mods.toml declares a Miner's
 * Delight mod id, hides each one from Forge 1.12 discovery by adding its file name to the core mod
 * manager's ignored list, and records whether its resources can be used. isolate scans both
 * directories into one shared list, and inspectDirectory passes each JAR other than the bridge's
 * own to inspectJar. inspectJar reads the metadata with a line-based TOML scan, picks a resource
 * namespace by probing for one item model, then checks a fixed set of models. That check follows
 * parent and override links and looks for the textures they name within that namespace.
 */
package com.xy177.minersdelightbridge.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xy177.minersdelightbridge.BridgeConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;

import net.minecraftforge.fml.relauncher.CoreModManager;

import org.apache.logging.log4j.Logger;

final class TargetModLocator {
	/**
	 * One of two accepted ids; isTargetModId also accepts "miners_delight".
	 */
	private static final String MODERN_TARGET_MOD_ID = "minersdelight";
	/**
	 * Matches a whole line such as `modId = 'minersdelight'  # note`, capturing the quoted value;
	 * a value that itself contains a quote does not match.
	 */
	private static final Pattern MOD_ID_LINE = Pattern.compile("^\\s*modId\\s*=\\s*[\"']([^\"']+)[\"']\\s*(?:#.*)?$");
	private static final Pattern VERSION_LINE = Pattern.compile("^\\s*version\\s*=\\s*[\"']([^\"']+)[\"']\\s*(?:#.*)?$");
	/**
	 * Checked in this order; the first file that yields a matching mods block wins.
	 */
	private static final List<String> METADATA_PATHS = Arrays.asList("META-INF/mods.toml", "META-INF/neoforge.mods.toml");
	/**
	 * Order matters: findResourceNamespace returns the first namespace whose item/bat_wing model
	 * exists.
	 */
	private static final List<String> RESOURCE_NAMESPACES = Arrays.asList("miners_delight", "minersdelight");
	/**
	 * Names under models/item/; if any is missing or fails validation, the JAR is marked
	 * incompatible.
	 */
	private static final List<String> REQUIRED_ITEM_MODELS = Arrays.asList(
			"cave_carrot", "baked_cave_carrot", "copper_carrot", "pasta_with_veggieballs", "cave_soup",
			"improvised_barbecue_stick", "cave_hamburger", "vegan_patty", "vegan_hamburger", "vegan_wrap",
			"vegan_steak_and_potatoes", "moss", "bat_wing", "smoked_bat_wing", "bat_rolls", "bat_soup",
			"arthropod", "cooked_arthropod", "spider_leg", "baked_spider_leg", "squid", "glow_squid",
			"baked_squid", "tentacles", "baked_tentacles", "bat_cookie", "squid_sandwich",
			"tentacles_on_a_stick", "takoyaki", "glow_ink_pasta", "silverfish_eggs", "weird_caviar",
			"crunchy_bar", "insect_sandwich", "insect_wrap", "insect_stew", "seasoned_arthropods",
			"nutritional_bar", "golden_nutritional_bar", "copper_cup", "water_cup", "milk_cup",
			"bowl_of_stuffed_squid", "plate_of_fake_meatloaf", "plate_of_glazed_arachnid_limbs",
			"beetroot_soup_cup", "mushroom_stew_cup", "rabbit_stew_cup", "baked_cod_stew_cup",
			"noodle_soup_cup", "beef_stew_cup", "chicken_soup_cup", "fish_stew_cup",
			"pumpkin_soup_cup", "vegetable_soup_cup", "bone_broth_cup", "cave_soup_cup",
			"bat_soup_cup", "insect_stew_cup", "onion_soup_cup", "cave_carrot_crate",
			"wild_cave_carrots", "gossypium", "copper_pot", "sticky_basket", "stuffed_squid",
			"fake_meatloaf", "glazed_arachnid_limbs");
	/**
	 * Names under models/block/, checked after the item models with the same visited set.
	 */
	private static final List<String> REQUIRED_BLOCK_MODELS = Arrays.asList(
			"cave_carrot_crate", "cave_carrots_0", "cave_carrots_1", "cave_carrots_2", "cave_carrots_3",
			"copper_pot", "copper_pot_handle", "copper_pot_tray", "fake_meatloaf_block_leftover",
			"fake_meatloaf_block_stage0", "fake_meatloaf_block_stage1", "fake_meatloaf_block_stage2",
			"fake_meatloaf_block_stage3", "glazed_arachnid_limbs_block_leftover",
			"glazed_arachnid_limbs_block_stage0", "glazed_arachnid_limbs_block_stage1",
			"glazed_arachnid_limbs_block_stage2", "glazed_arachnid_limbs_block_stage3",
			"gossypium", "potted_gossypium", "sticky_basket", "stone_gossypium", "stone_wild_cave_carrots",
			"stuffed_squid_block_leftover", "stuffed_squid_block_stage0", "stuffed_squid_block_stage1",
			"stuffed_squid_block_stage2", "stuffed_squid_block_stage3", "stuffed_squid_block_stage4",
			"web_sticky_basket", "wild_cave_carrots");

	private TargetModLocator() {
	}

	/**
	 * Results keep scan order, mods first and then mods/1.12.2; the list is read-only and empty
	 * when nothing matches or neither directory exists.
	 */
	static List<TargetModJar> isolate(File gameDirectory, File bridgeJar, Logger logger) {
		final List<TargetModJar> targets = new ArrayList<TargetModJar>();
		inspectDirectory(new File(gameDirectory, "mods"), bridgeJar, targets, logger);
		inspectDirectory(new File(new File(gameDirectory, "mods"), "1.12.2"), bridgeJar, targets, logger);
		return Collections.unmodifiableList(targets);
	}

	private static void inspectDirectory(File directory, File bridgeJar, List<TargetModJar> targets, Logger logger) {
		// The extension check is lowercased, so ".JAR" also counts; listFiles returns null for a
		// missing or unreadable directory.
		final File[] files = directory.listFiles(candidate -> candidate.isFile()
				&& candidate.getName().toLowerCase(Locale.ROOT).endsWith(".jar"));
		if (files == null) {
			return;
		}
		for (File file : files) {
			// A null bridgeJar makes sameFile return false, so every JAR is then inspected.
			if (!sameFile(file, bridgeJar)) {
				inspectJar(file, targets, logger);
			}
		}
	}

	private static void inspectJar(File file, List<TargetModJar> targets, Logger logger) {
		// try-with-resources closes the JAR on the early return too.
		try (JarFile jar = new JarFile(file)) {
			final SourceMetadata metadata = readSourceMetadata(jar);
			// JARs without a target id are left off both the ignored list and the results.
			if (metadata == null) {
				return;
			}
			// Keep Forge 1.12 from trying to load the modern JAR as a regular mod
			if (!CoreModManager.getIgnoredMods().contains(file.getName())) {
				// The contains check stops the same file name being added twice when it appears in
				// both scanned directories.
				CoreModManager.getIgnoredMods().add(file.getName());
			}
			// A null namespace still yields a recorded target, but one flagged incompatible.
			final String resourceNamespace = findResourceNamespace(jar);
			// The null test short-circuits, so model validation never runs without a namespace.
			final boolean resourceCompatible = resourceNamespace != null && hasRequiredResources(jar, resourceNamespace);
			final String version = readImplementationVersion(jar, metadata.version);
			// getCanonicalFile may throw after the name was already ignored; the JAR is then
			// hidden from Forge but absent from the results.
			targets.add(new TargetModJar(file.getCanonicalFile(), version, resourceNamespace, resourceCompatible));
			if (resourceCompatible) {
				logger.info("Isolated compatible modern Miner's Delight JAR from Forge 1.12 discovery: {} (source id {}, version {}, resources {})",
						file.getAbsolutePath(), metadata.modId, version, resourceNamespace);
			} else {
				logger.warn("Isolated a modern Miner's Delight JAR with an incompatible resource layout: {}. Use Miner's Delight {} or another release with the same required resources.",
						file.getAbsolutePath(), BridgeConstants.RECOMMENDED_TARGET_VERSION);
			}
		} catch (IOException exception) {
			// Covers unreadable or corrupt JARs and failed entry reads; the JAR is skipped and the
			// scan continues.
			logger.warn("Could not inspect potential mod JAR {}", file.getAbsolutePath(), exception);
		}
	}

	/**
	 * Returns null when neither metadata file exists or none declares a target id.
	 */
	private static SourceMetadata readSourceMetadata(JarFile jar) throws IOException {
		for (String path : METADATA_PATHS) {
			final ZipEntry entry = jar.getEntry(path);
			if (entry == null) {
				continue;
			}
			final SourceMetadata metadata = parseSourceMetadata(readEntry(jar, entry));
			if (metadata != null) {
				return metadata;
			}
		}
		return null;
	}

	/**
	 * Collects modId and version while inside a [[mods]] table and checks them when the next
	 * double-bracket header or the end of the text closes it. Example:
	 * "[[mods]]\nmodId=\"other\"\n[[mods]]\nmodId='minersdelight'\nversion=\"${file.jarVersion}\""
	 * rejects "other", resets, and returns ("minersdelight", "${file.jarVersion}") at the end.
	 */
	private static SourceMetadata parseSourceMetadata(String text) {
		boolean inModBlock = false;
		String modId = null;
		String version = null;
		for (String line : text.split("\\r?\\n")) {
			final String trimmed = line.trim();
			if (trimmed.startsWith("[[") && trimmed.endsWith("]]")) {
				if (inModBlock && isTargetModId(modId)) {
					return new SourceMetadata(modId, version);
				}
				// Only an exact [[mods]] header opens a block; any other double-bracket header
				// such as [[dependencies.x]] closes it, and both values are reset.
				inModBlock = "[[mods]]".equals(trimmed);
				modId = null;
				version = null;
				continue;
			}
			if (inModBlock) {
				// The untrimmed line is matched, which works because the patterns allow leading
				// whitespace.
				final Matcher modIdMatcher = MOD_ID_LINE.matcher(line);
				if (modIdMatcher.matches()) {
					modId = modIdMatcher.group(1);
					// A line that matched modId cannot also be a version line.
					continue;
				}
				final Matcher versionMatcher = VERSION_LINE.matcher(line);
				if (versionMatcher.matches()) {
					version = versionMatcher.group(1);
				}
			}
		}
		// Handles the last table, which has no following header to trigger the check.
		return inModBlock && isTargetModId(modId) ? new SourceMetadata(modId, version) : null;
	}

	private static boolean isTargetModId(String modId) {
		return "miners_delight".equals(modId) || MODERN_TARGET_MOD_ID.equals(modId);
	}

	private static String findResourceNamespace(JarFile jar) {
		for (String namespace : RESOURCE_NAMESPACES) {
			if (jar.getEntry(modelPath(namespace, "item/bat_wing")) != null) {
				return namespace;
			}
		}
		return null;
	}

	/**
	 * A shared visited set means a model reached from several others is parsed once, and parent
	 * cycles end.
	 */
	private static boolean hasRequiredResources(JarFile jar, String namespace) throws IOException {
		final Set<String> inspectedModels = new HashSet<String>();
		for (String model : REQUIRED_ITEM_MODELS) {
			if (!validateModel(jar, namespace, "item/" + model, inspectedModels)) {
				return false;
			}
		}
		for (String model : REQUIRED_BLOCK_MODELS) {
			if (!validateModel(jar, namespace, "block/" + model, inspectedModels)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * model is a path under models/, such as "item/bat_wing". An already visited model returns
	 * true, so a cycle counts as valid.
	 */
	private static boolean validateModel(JarFile jar, String namespace, String model, Set<String> inspectedModels)
			throws IOException {
		if (!inspectedModels.add(model)) {
			return true;
		}
		final ZipEntry entry = jar.getEntry(modelPath(namespace, model));
		if (entry == null) {
			return false;
		}
		final JsonObject json;
		try {
			// Malformed JSON or a non-object root is caught as a RuntimeException and treated as
			// incompatible.
			json = new JsonParser().parse(readEntry(jar, entry)).getAsJsonObject();
		} catch (RuntimeException exception) {
			return false;
		}
		if (json.has("parent") && !validateReferencedModel(jar, namespace, json.get("parent").getAsString(), inspectedModels)) {
			return false;
		}
		// Entries in overrides that are not objects are skipped.
		if (json.has("overrides") && json.get("overrides").isJsonArray()) {
			for (JsonElement overrideElement : json.getAsJsonArray("overrides")) {
				if (!overrideElement.isJsonObject()) {
					continue;
				}
				final JsonObject override = overrideElement.getAsJsonObject();
				if (override.has("model")
						&& !validateReferencedModel(jar, namespace, override.get("model").getAsString(), inspectedModels)) {
					return false;
				}
			}
		}
		if (json.has("textures") && json.get("textures").isJsonObject()) {
			for (Map.Entry<String, JsonElement> texture : json.getAsJsonObject("textures").entrySet()) {
				final String reference = texture.getValue().getAsString();
				// "#name" values point to other texture keys, not files. Only references prefixed
				// with this namespace are checked, so "minecraft:block/stone" or a bare
				// "block/stone" passes.
				if (!reference.startsWith("#") && isSourceReference(reference, namespace)
						&& jar.getEntry(texturePath(namespace, reference)) == null) {
					return false;
				}
			}
		}
		return true;
	}

	private static boolean validateReferencedModel(JarFile jar, String namespace, String reference,
			Set<String> inspectedModels) throws IOException {
		if (!isSourceReference(reference, namespace)) {
			return true;
		}
		// Strips the namespace, so "miners_delight:block/copper_pot" becomes "block/copper_pot".
		return validateModel(jar, namespace, reference.substring(reference.indexOf(':') + 1), inspectedModels);
	}

	private static boolean isSourceReference(String reference, String namespace) {
		final int separator = reference.indexOf(':');
		// separator > 0 excludes references with no colon (-1) or a leading colon (0).
		return separator > 0 && namespace.equals(reference.substring(0, separator));
	}

	private static String modelPath(String namespace, String model) {
		return "assets/" + namespace + "/models/" + model + ".json";
	}

	private static String texturePath(String namespace, String reference) {
		// For namespace miners_delight, "miners_delight:item/bat_wing" maps to
		// assets/miners_delight/textures/item/bat_wing.png.
		return "assets/" + namespace + "/textures/" + reference.substring(reference.indexOf(':') + 1) + ".png";
	}

	/**
	 * Decodes UTF-8 and rejoins lines with '\n', so CRLF input comes back with LF endings and a
	 * trailing newline.
	 */
	private static String readEntry(JarFile jar, ZipEntry entry) throws IOException {
		final StringBuilder text = new StringBuilder();
		try (InputStream input = jar.getInputStream(entry);
				BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				text.append(line).append('\n');
			}
		}
		return text.toString();
	}

	/**
	 * Never returns null: it falls back to the manifest's Implementation-Version, then to
	 * "unknown".
	 */
	private static String readImplementationVersion(JarFile jar, String metadataVersion) throws IOException {
		// An unexpanded "${...}" placeholder means the real version lives in the manifest
		if (metadataVersion != null && !metadataVersion.startsWith("${")) {
			return metadataVersion;
		}
		final Manifest manifest = jar.getManifest();
		if (manifest == null) {
			return "unknown";
		}
		final Attributes attributes = manifest.getMainAttributes();
		final String version = attributes.getValue(Attributes.Name.IMPLEMENTATION_VERSION);
		return version == null ? "unknown" : version;
	}

	private static boolean sameFile(File first, File second) {
		if (second == null) {
			return false;
		}
		try {
			// Canonical paths resolve symlinks and ".." segments; if that fails, absolute paths
			// are compared instead.
			return first.getCanonicalFile().equals(second.getCanonicalFile());
		} catch (IOException ignored) {
			return first.getAbsoluteFile().equals(second.getAbsoluteFile());
		}
	}

	/**
	 * Holds the values taken from the first matching [[mods]] table; version may be null or an
	 * unexpanded placeholder.
	 */
	private static final class SourceMetadata {
		private final String modId;
		private final String version;

		private SourceMetadata(String modId, String version) {
			this.modId = modId;
			this.version = version;
		}
	}
}
