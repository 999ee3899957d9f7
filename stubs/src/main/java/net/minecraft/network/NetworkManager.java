// Stand-in for Minecraft 1.12.2's net.minecraft.network.NetworkManager (no network here).
package net.minecraft.network;

public class NetworkManager {
}
