// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;

public class Screen {
	public final List<GuiEventListener> children = new ArrayList<>();

	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Renders Renderable children; Minecraft renders its separate renderables list.
		for (GuiEventListener child : children) {
			if (child instanceof Renderable renderable) renderable.render(guiGraphics, mouseX, mouseY, partialTick);
		}
	}
}
