// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.network.chat.Component;

/**
 * Equality compares id, count and components by value; Minecraft's ItemStack uses identity.
 */
public record ItemStack(String id, int count, Map<String, String> components) {
	public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);
	public static final Codec<ItemStack> CODEC = new Codec<>(stack -> List.of(stack.id, stack.count, stack.components),
			tree -> new ItemStack((String) ((List<?>) tree).get(0), (Integer) ((List<?>) tree).get(1),
					(Map<String, String>) ((List<?>) tree).get(2)));

	public ItemStack(String id, int count) { this(id, count, Map.of()); }

	public boolean isEmpty() { return count <= 0 || id.equals(EMPTY.id); }
	public ItemStack copy() { return new ItemStack(id, count, components); }
	public Component getDisplayName() { return () -> id; }

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.id.equals(b.id) && a.components.equals(b.components);
	}
}
