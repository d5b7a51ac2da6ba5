/*
 * Client-side input and rendering hooks. An Alt+left-click on a non-empty slot of the player's own
 * inventory becomes a ToggleItemLockPacket carrying that slot's inventory index, with a local
 * sound as feedback. Every container screen also gets a LockOverlay listener, and post-render GUI
 * layer events go to HotbarLockOverlay. Lock state itself is not changed here; only the request is
 * sent to the server.
 */
package com.alratra.invlock.client;

import com.alratra.invlock.InventoryLocker;
import com.alratra.invlock.network.packets.ToggleItemLockPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side event handlers for rendering, input, and overlays.
 */
public class ClientNeoEventHandlers {

    static final ResourceLocation LOCK_ICON =
            ResourceLocation.fromNamespaceAndPath(InventoryLocker.MODID, "textures/gui/lock.png");

    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) {
            return;
        }

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) {
            return;
        }

        // Either Alt key counts, and its state is read straight from GLFW at the moment of the
        // click.
        boolean altPressed = GLFW.glfwGetKey(mc.getWindow().handle(), GLFW.GLFW_KEY_LEFT_ALT) == GLFW.GLFW_PRESS ||
                GLFW.glfwGetKey(mc.getWindow().handle(), GLFW.GLFW_KEY_RIGHT_ALT) == GLFW.GLFW_PRESS;

        if (!altPressed) return;

        if (event.getButton() != GLFW.GLFW_MOUSE_BUTTON_LEFT) return;

        Slot hoveredSlot = screen.getSlotUnderMouse();
        if (hoveredSlot == null) return;

        ItemStack stack = hoveredSlot.getItem();
        if (stack.isEmpty()) return;

        // Slots of chests or other containers are ignored, so only stacks in the player's own
        // inventory can be toggled.
        if (!isPlayerInventorySlot(hoveredSlot, mc)) return;

        // The menu index (hoveredSlot.index) depends on the screen's layout, while the container
        // slot is the index inside the player's inventory, so the same hotbar slot sends the same
        // value from any screen.
        int inventorySlot = getActualInventorySlot(hoveredSlot, mc);
        InventoryLocker.LOGGER.info("Alt+Click detected on slot {} (inventory slot {})", hoveredSlot.index, inventorySlot);
        ClientPacketDistributor.sendToServer(new ToggleItemLockPacket(inventorySlot));
        mc.player.playSound(SoundEvents.ITEM_PICKUP, 0.5f, 1.5f);
        // Cancelling keeps the screen from also handling the click as a normal pickup of the
        // stack.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof AbstractContainerScreen<?> screen) {
            InventoryLocker.LOGGER.debug("Adding LockOverlay to container screen");
            event.addListener(new LockOverlay(screen));
        }
    }

    /**
     * Every GUI layer's post-render event is forwarded unchanged.
     */
    @SubscribeEvent
    public static void onRenderGuiLayer(RenderGuiLayerEvent.Post event) {
        // Forward hotbar rendering event to HotbarLockOverlay
        HotbarLockOverlay.onRenderHotbar(event);
    }

    private static boolean isPlayerInventorySlot(Slot slot, Minecraft mc) {
        return slot.container == mc.player.getInventory();
    }

    private static int getActualInventorySlot(Slot slot, Minecraft mc) {
        return slot.getContainerSlot();
    }
}
