// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Player {
	private final Level level;
	private final String name;
	private final Inventory inventory = new Inventory();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Player(Level level, String name) {
		this.level = level;
		this.name = name;
	}

	public Inventory getInventory() { return inventory; }
	public Level level() { return level; }
	public Component getName() { return () -> name; }
	/**
	 * Silent here; Minecraft plays the sound.
	 */
	public void playSound(ResourceLocation sound, float volume, float pitch) {}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue().get());
	}

	public <T> void setData(Supplier<AttachmentType<T>> type, T value) { attachments.put(type.get(), value); }
}
