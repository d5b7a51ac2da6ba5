// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.*;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	private final T menu;
	private final int leftPos, topPos;
	public Slot hoveredSlot;

	/**
	 * Position given here; Minecraft computes it from image size in init.
	 */
	public AbstractContainerScreen(T menu, int leftPos, int topPos) {
		this.menu = menu;
		this.leftPos = leftPos;
		this.topPos = topPos;
	}

	public T getMenu() { return menu; }
	public int getGuiLeft() { return leftPos; }
	public int getGuiTop() { return topPos; }
	public Slot getSlotUnderMouse() { return hoveredSlot; }
}
