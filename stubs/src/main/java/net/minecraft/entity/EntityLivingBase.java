// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLivingBase: a living thing with hands and potion effects.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<Potion, PotionEffect>();
    private ItemStack mainHand = ItemStack.field_190927_a;
    private ItemStack offHand = ItemStack.field_190927_a;
    private boolean sneaking;
    public EnumHand field_184622_au;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;

    public EntityLivingBase(World world) { super(world); }

    public Random func_70681_au() { return field_70146_Z; }

    public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }
    public ItemStack func_184592_cb() { return func_184586_b(EnumHand.OFF_HAND); }

    public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? mainHand : offHand; }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    /**
     * Unlike Minecraft, no use countdown starts and an empty hand is not skipped.
     */
    public void func_184598_c(EnumHand hand) {
        this.field_184627_bm = func_184586_b(hand);
        this.field_184622_au = hand;
    }

    public void func_184609_a(EnumHand hand) { this.field_184622_au = hand; }

    /** Only the game's ageable mobs grow up; no stand-in mob is one, so none is a child. */
    public boolean func_70631_g_() { return false; }

    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    public EnumFacing func_174811_aO() { return EnumFacing.func_176733_a(field_70177_z); }

    /**
     * A copy here; Minecraft returns the map's live values view, so removing effects while looping
     * over the result works here but not in the game.
     */
    public Collection<PotionEffect> func_70651_bq() { return new ArrayList<PotionEffect>(activePotionsMap.values()); }
    public boolean func_70644_a(Potion potion) { return activePotionsMap.containsKey(potion); }
    @Nullable public PotionEffect func_70660_b(Potion potion) { return activePotionsMap.get(potion); }

    public void func_70690_d(PotionEffect effect) {
        PotionEffect current = activePotionsMap.get(effect.func_188419_a());
        if (current == null || effect.func_76458_c() > current.func_76458_c()
                || effect.func_76458_c() == current.func_76458_c() && effect.func_76459_b() > current.func_76459_b()) {
            activePotionsMap.put(effect.func_188419_a(), effect);
        }
    }

    @Nullable public PotionEffect func_184596_c(@Nullable Potion potion) { return activePotionsMap.remove(potion); }
}
