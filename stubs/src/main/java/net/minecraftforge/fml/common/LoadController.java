// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.LoadController (nothing is controlled here).
package net.minecraftforge.fml.common;

public class LoadController {
}
