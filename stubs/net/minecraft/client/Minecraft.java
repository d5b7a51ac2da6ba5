// Stand-in for the Minecraft client.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;

	public static Minecraft getInstance() { return INSTANCE; }
	/**
	 * Fixed handle 1, not a real window.
	 */
	public Window getWindow() { return new Window(1L); }

	public record Window(long handle) {}
}
