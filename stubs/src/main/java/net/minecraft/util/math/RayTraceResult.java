// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.RayTraceResult: what a look hit.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public Type field_72313_a;
    public EnumFacing field_178784_b;
    private final BlockPos blockPos;

    public RayTraceResult(Type type, EnumFacing side, BlockPos pos) {
        this.field_72313_a = type;
        this.field_178784_b = side;
        this.blockPos = pos;
    }

    public BlockPos func_178782_a() { return blockPos; }

    public enum Type { MISS, BLOCK, ENTITY }
}
