// Stand-in host launcher: does what Forge, FML and JEI do at start-up for this mod, in their order.
package standin;

import com.wdcftgg.farmersdelightlegacy.FarmersDelightLegacy;
import com.wdcftgg.farmersdelightlegacy.common.recipe.manager.CookingPotRecipeManager;
import com.xy177.minersdelightbridge.MinersDelightBridge;
import com.xy177.minersdelightbridge.core.MinersDelightBridgeCorePlugin;
import com.xy177.minersdelightbridge.core.TargetModJar;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.LoaderException;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.apache.logging.log4j.LogManager;

public final class HostLauncher {
    public static Object modInstance;
    public static JeiHost jei;

    private HostLauncher() {
    }

    public static void main(String[] args) throws Exception {
        try {
            launch(new File(args.length > 0 ? args[0] : "run"));
        } catch (LoaderException exception) {
            System.out.println("LoaderException: " + exception.getMessage());
            System.exit(1);
        }
        System.out.println(summary());
    }

    /** Runs the coremod, then the mod's construction, registry events, models, life-cycle events and JEI. */
    public static void launch(File gameDir) throws Exception {
        Bootstrap.func_151354_b();
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("mcLocation", gameDir);
        File source = new File(MinersDelightBridge.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        data.put("coremodLocation", source.isFile() ? source : null);
        // The plugin's ASM transformers are never asked for or applied, unlike FML, which runs
        // them as classes load.
        MinersDelightBridgeCorePlugin plugin = new MinersDelightBridgeCorePlugin();
        plugin.injectData(data);
        if (plugin.getModContainerClass() != null) {
            Loader.registerContainer((ModContainer) Class.forName(plugin.getModContainerClass()).newInstance());
        }

        List<Class<?>> classes = modClasses(source);
        List<IModPlugin> jeiPlugins = new ArrayList<IModPlugin>();
        Class<?> modClass = null;
        for (Class<?> clazz : classes) {
            if (clazz.isAnnotationPresent(Mod.class)) modClass = clazz;
            // Registered whatever the annotation's sides and modid say, whereas FML skips
            // subscribers meant for the other side.
            if (clazz.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(clazz);
            if (clazz.isAnnotationPresent(JEIPlugin.class)) jeiPlugins.add((IModPlugin) clazz.newInstance());
        }
        Mod mod = modClass.getAnnotation(Mod.class);
        modInstance = modClass.newInstance();
        for (Field field : modClass.getFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, modInstance);
            // Always the client-side proxy; FML picks clientSide or serverSide by the running
            // side.
            if (field.isAnnotationPresent(SidedProxy.class)) field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
        }
        Loader.addLoadedMod(FarmersDelightLegacy.MODID);
        Loader.addLoadedMod(mod.modid());

        FarmersDelightLegacy.registerContent();
        fire(new FMLConstructionEvent());
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>((ForgeRegistry<Block>) ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>((ForgeRegistry<Item>) ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<IRecipe>((ForgeRegistry<IRecipe>) ForgeRegistries.RECIPES));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        fire(new FMLPreInitializationEvent(LogManager.getLogger(mod.modid())));
        fire(new FMLInitializationEvent());
        fire(new FMLPostInitializationEvent());
        jei = JeiHost.run(jeiPlugins);
    }

    private static void fire(FMLEvent event) throws Exception {
        for (Method method : modInstance.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(modInstance, event);
                } catch (java.lang.reflect.InvocationTargetException exception) {
                    if (exception.getCause() instanceof RuntimeException) throw (RuntimeException) exception.getCause();
                    throw exception;
                }
            }
        }
    }

    /** Every class of the mod's own package, from its jar or class folder. */
    private static List<Class<?>> modClasses(File source) throws Exception {
        String root = MinersDelightBridge.class.getPackage().getName().replace('.', '/');
        List<String> names = new ArrayList<String>();
        if (source.isFile()) {
            try (JarFile jar = new JarFile(source)) {
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) names.add(entries.nextElement().getName());
            }
        } else {
            collect(new File(source, root), root, names);
        }
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (String name : names) {
            if (name.startsWith(root) && name.endsWith(".class")) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, HostLauncher.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static void collect(File dir, String path, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) collect(file, path + "/" + file.getName(), names);
            else names.add(path + "/" + file.getName());
        }
    }

    /** A player's right click on a block, as the game handles it: the event, the block, then the held item. */
    public static EnumActionResult rightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, face);
        // Unlike the game, the item's onItemUseFirst is never tried and the event's use-block and
        // use-item results are ignored.
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        IBlockState state = player.field_70170_p.func_180495_p(pos);
        boolean emptyHands = player.func_184614_ca().func_190926_b() && player.func_184592_cb().func_190926_b();
        if ((!player.func_70093_af() || emptyHands)
                && state.func_177230_c().func_180639_a(player.field_70170_p, pos, state, player, hand, face, 0.5F, 1.0F, 0.5F)) {
            return EnumActionResult.SUCCESS;
        }
        ItemStack held = player.func_184586_b(hand);
        return held.func_190926_b() ? EnumActionResult.PASS
                : held.func_77973_b().func_180614_a(player, player.field_70170_p, pos, hand, face, 0.5F, 1.0F, 0.5F);
    }

    /** A player's right click in the air, then holding it until the item is used up, as eating and drinking go. */
    public static void useItem(EntityPlayer player, EnumHand hand) {
        ItemStack held = player.func_184586_b(hand);
        // No RightClickItem event is posted first, as Forge does before the item's right-click.
        ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(player.field_70170_p, player, hand);
        player.func_184611_a(hand, result.func_188398_b());
        held = player.func_184586_b(hand);
        // Use finishes at once, with no ticking through the use duration and no check that the
        // player started using the item.
        if (result.func_188397_a() == EnumActionResult.SUCCESS && held.func_77973_b().func_77626_a(held) > 0) {
            player.func_184611_a(hand, held.func_77973_b().func_77654_b(held, player.field_70170_p, player));
        }
    }

    public static String summary() {
        int compatible = 0;
        for (TargetModJar target : MinersDelightBridgeCorePlugin.getDetectedTargets()) if (target.isResourceCompatible()) compatible++;
        return "targets: " + MinersDelightBridgeCorePlugin.getDetectedTargets().size() + " found, " + compatible + " compatible\n"
                + "blocks: " + count(ForgeRegistries.BLOCKS.getKeys()) + "\n"
                + "items: " + count(ForgeRegistries.ITEMS.getKeys()) + "\n"
                + "crafting recipes: " + count(ForgeRegistries.RECIPES.getKeys()) + "\n"
                + "furnace recipes: " + FurnaceRecipes.func_77602_a().func_77599_b().size() + "\n"
                + "cooking pot recipes: " + CookingPotRecipeManager.getRecipes().size() + "\n"
                + "JEI copper pot recipes: " + jei.recipes(com.xy177.minersdelightbridge.client.jei.CopperPotJeiPlugin.UID).size();
    }

    private static int count(Iterable<net.minecraft.util.ResourceLocation> keys) {
        int count = 0;
        for (net.minecraft.util.ResourceLocation key : keys) if ("miners_delight".equals(key.func_110624_b())) count++;
        return count;
    }
}
