// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLEvent: a mod life-cycle event.
package net.minecraftforge.fml.common.event;

public class FMLEvent {
}
