// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemStack: an item, a count, a meta, NBT and capabilities.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int stackSize;
    private int itemDamage;
    private NBTTagCompound stackTagCompound;
    private ICapabilityProvider capabilities;

    public ItemStack(Block block) { this(block, 1); }
    public ItemStack(Block block, int amount) { this(block, amount, 0); }
    public ItemStack(Block block, int amount, int meta) { this(Item.func_150898_a(block), amount, meta); }
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int amount) { this(item, amount, 0); }

    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        this.stackSize = amount;
        this.itemDamage = Math.max(0, meta);
        this.capabilities = item == null ? null : item.initCapabilities(this, null);
    }

    public ItemStack(NBTTagCompound compound) {
        this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("id"))),
                compound.func_74771_c("Count"), compound.func_74765_d("Damage"));
        // A copy of the tag is kept, whereas the game keeps the read compound itself.
        if (compound.func_150297_b("tag", 10)) this.stackTagCompound = compound.func_74775_l("tag").func_74737_b();
    }

    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || stackSize <= 0
                || itemDamage < -32768 || itemDamage > 65535;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
    public int func_190916_E() { return func_190926_b() ? 0 : stackSize; }
    public void func_190920_e(int size) { this.stackSize = size; }
    public void func_190917_f(int quantity) { func_190920_e(stackSize + quantity); }
    public void func_190918_g(int quantity) { func_190917_f(-quantity); }
    public int func_77960_j() { return itemDamage; }
    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }
    public boolean func_77985_e() { return func_77976_d() > 1; }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        // Capabilities restart from initCapabilities with no data, whereas Forge's copy carries
        // over their serialized state.
        ItemStack copy = new ItemStack(item, stackSize, itemDamage);
        if (stackTagCompound != null) copy.stackTagCompound = stackTagCompound.func_74737_b();
        return copy;
    }

    public ItemStack func_77979_a(int amount) {
        int taken = Math.min(amount, stackSize);
        ItemStack split = func_77946_l();
        split.func_190920_e(taken);
        func_190918_g(taken);
        return split;
    }

    public boolean func_77942_o() { return !func_190926_b() && stackTagCompound != null; }
    @Nullable public NBTTagCompound func_77978_p() { return stackTagCompound; }
    public void func_77982_d(@Nullable NBTTagCompound compound) { this.stackTagCompound = compound; }

    public NBTTagCompound func_77955_b(NBTTagCompound compound) {
        ResourceLocation id = func_77973_b().getRegistryName();
        compound.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        compound.func_74774_a("Count", (byte) stackSize);
        compound.func_74777_a("Damage", (short) itemDamage);
        if (stackTagCompound != null) compound.func_74782_a("tag", stackTagCompound.func_74737_b());
        return compound;
    }

    public String func_82833_r() {
        NBTTagCompound display = stackTagCompound == null ? null : stackTagCompound.func_74775_l("display");
        // There is no LocName fallback, whereas the game next tries a translated display.LocName
        // before the item's own name.
        if (display != null && display.func_150297_b("Name", 8)) return display.func_74779_i("Name");
        return func_77973_b().func_77653_i(this);
    }

    public boolean func_77969_a(ItemStack other) {
        return !other.func_190926_b() && item == other.item && itemDamage == other.itemDamage;
    }

    public static boolean func_179545_c(ItemStack a, ItemStack b) {
        if (a == b) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b);
    }

    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        NBTTagCompound first = a.stackTagCompound;
        NBTTagCompound second = b.stackTagCompound;
        // A null tag counts as equal to an empty one and capabilities are ignored, whereas the
        // game treats null against a non-null tag as different and Forge also compares
        // capabilities.
        return first == null ? second == null || second.func_82582_d() : first.equals(second) || second == null && first.func_82582_d();
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        return !a.func_190926_b() && !b.func_190926_b() && a.stackSize == b.stackSize && func_179545_c(a, b) && func_77970_a(a, b);
    }

    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        return !func_190926_b() && capabilities != null && capabilities.hasCapability(capability, facing);
    }

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        return func_190926_b() || capabilities == null ? null : capabilities.getCapability(capability, facing);
    }

    @Override
    public String toString() { return func_190916_E() + "x" + func_77973_b() + "@" + itemDamage; }
}
