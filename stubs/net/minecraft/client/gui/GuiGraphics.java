// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public record GuiGraphics(int guiWidth, int guiHeight, List<String> draws) {
	public GuiGraphics(int guiWidth, int guiHeight) { this(guiWidth, guiHeight, new ArrayList<>()); }

	public void blit(ResourceLocation pipeline, ResourceLocation texture, int x, int y, float u, float v,
			int width, int height, int textureWidth, int textureHeight) {
		// Records instead of drawing; throws when the texture file is absent.
		Objects.requireNonNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()), "Missing texture " + texture);
		draws.add(texture + " " + x + "," + y);
	}
}
