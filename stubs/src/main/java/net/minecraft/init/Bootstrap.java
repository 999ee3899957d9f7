// Stand-in for Minecraft 1.12.2's net.minecraft.init.Bootstrap: registers the vanilla content the stand-ins hold.
package net.minecraft.init;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Bootstrap {
    private static boolean alreadyRegistered;

    /**
     * Only fills the Forge registries here; Minecraft's bootstrap also registers sounds and
     * enchantments and sets up dispenser behaviours.
     */
    public static void func_151354_b() {
        if (alreadyRegistered) return;
        alreadyRegistered = true;
        registerFields(Blocks.class, Block.class);
        registerFields(Items.class, Item.class);
        registerFields(MobEffects.class, Potion.class);
    }

    @SuppressWarnings("unchecked")
    private static <T> void registerFields(Class<?> holder, Class<T> type) {
        try {
            for (Field field : holder.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || !type.isAssignableFrom(field.getType())) continue;
                Object value = field.get(null);
                if (type == Block.class) ForgeRegistries.BLOCKS.register((Block) value);
                else if (type == Item.class) ForgeRegistries.ITEMS.register((Item) value);
                else ForgeRegistries.POTIONS.register((Potion) value);
            }
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
