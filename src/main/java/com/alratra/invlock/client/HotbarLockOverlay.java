/*
 * Draws the lock icon over locked hotbar items once the hotbar layer has rendered, reading the
 * client player's locked-items attachment; any other layer, or no player, draws nothing.
 */
package com.alratra.invlock.client;

import com.alratra.invlock.common.data.LockedItemsData;
import com.alratra.invlock.common.init.ModDataAttachments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Draws the lock icon over each locked item in the hotbar.
 */
public class HotbarLockOverlay {

    public static void onRenderHotbar(RenderGuiLayerEvent.Post event) {
        if (!event.getName().equals(VanillaGuiLayers.HOTBAR)) return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        LockedItemsData data = mc.player.getData(ModDataAttachments.LOCKED_ITEMS);
        GuiGraphics guiGraphics = event.getGuiGraphics();
        // Icons sit 3 pixels above the bottom edge: with a GUI height of 240, y = 240 - 16 - 3 =
        // 221.
        int y = guiGraphics.guiHeight() - 16 - 3;

        // Only inventory slots 0 to 8, the hotbar row, are checked.
        for (int slot = 0; slot < 9; slot++) {
            if (data.isItemLocked(mc.player.getInventory().getItem(slot))) {
                // Slots are 20 pixels apart from a left edge 90 pixels left of centre, plus 2 to
                // inset the icon; slot 0 in a 320-wide GUI gives x = 160 - 90 + 0 + 2 = 72.
                int x = guiGraphics.guiWidth() / 2 - 90 + slot * 20 + 2;
                guiGraphics.blit(RenderPipelines.GUI_TEXTURED, ClientNeoEventHandlers.LOCK_ICON, x, y, 0, 0, 16, 16, 16, 16);
            }
        }
    }
}
