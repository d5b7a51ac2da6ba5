// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	/**
	 * A ResourceLocation, not SoundEvent.
	 */
	public static final ResourceLocation ITEM_PICKUP = ResourceLocation.fromNamespaceAndPath("minecraft", "entity.item.pickup");
}
