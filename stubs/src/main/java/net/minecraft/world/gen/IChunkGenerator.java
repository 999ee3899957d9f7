// Stand-in for Minecraft 1.12.2's net.minecraft.world.gen.IChunkGenerator (no terrain is generated here).
package net.minecraft.world.gen;

public interface IChunkGenerator {
}
