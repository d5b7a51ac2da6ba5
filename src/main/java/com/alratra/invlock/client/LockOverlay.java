/*
 * Draws the lock icon over each slot of one container screen whose item the client player has
 * locked, re-reading the player's locked-items attachment on every render so new locks show on the
 * next frame; it never takes focus.
 */
package com.alratra.invlock.client;

import com.alratra.invlock.common.data.LockedItemsData;
import com.alratra.invlock.common.init.ModDataAttachments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.world.inventory.Slot;

/**
 * Draws the lock icon over each slot of a container screen whose item is locked.
 */
public class LockOverlay implements GuiEventListener, Renderable {

    /**
     * Supplies both the slots to check and the screen offsets that place each icon.
     */
    private final AbstractContainerScreen<?> screen;

    public LockOverlay(AbstractContainerScreen<?> screen) {
        this.screen = screen;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        LockedItemsData data = mc.player.getData(ModDataAttachments.LOCKED_ITEMS);
        // Every slot of the menu is checked, whatever container it belongs to; whether it gets an
        // icon depends only on its item.
        for (Slot slot : screen.getMenu().slots) {
            if (data.isItemLocked(slot.getItem())) {
                // Slot coordinates are relative to the screen, so its left and top are added: a
                // screen at 100,50 and a slot at 26,84 put the icon at 126,134.
                guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ClientNeoEventHandlers.LOCK_ICON,
                        screen.getGuiLeft() + slot.x, screen.getGuiTop() + slot.y, 0, 0, 16, 16, 16, 16);
            }
        }
    }

    /**
     * Focus requests are ignored and the overlay always reports itself unfocused.
     */
    @Override
    public void setFocused(boolean focused) {}

    @Override
    public boolean isFocused() {
        return false;
    }
}
