/*
 * Runs the mod end to end in one JVM: a static block builds it on its own mod bus and posts common
 * setup and payload registration, then each test instance connects a server player and a client
 * player holding a sword in slot 0 and bread in slot 1, posts NeoForge events and checks locking,
 * syncing, tossing, respawn, saving and drawing. Both players live in static fields, so each
 * connect replaces the pair for all that runs after it. Packets between the sides are handled
 * inside the send call, so results can be asserted right after posting.
 */
package com.alratra.invlock;

import static org.junit.jupiter.api.Assertions.*;

import com.alratra.invlock.common.data.LockedItemsData;
import com.alratra.invlock.common.init.ModDataAttachments;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The start (main): the host's part, run on stubs/. Each test runs one job through it. */
public class ExampleTest {

    static final ItemStack SWORD = new ItemStack("minecraft:diamond_sword", 1);
    /**
     * Differs from SWORD only in its components; the saving test expects locks on the two to stay
     * apart.
     */
    static final ItemStack NAMED_SWORD = new ItemStack("minecraft:diamond_sword", 1, Map.of("custom_name", "Excalibur"));
    static final ItemStack BREAD = new ItemStack("minecraft:bread", 16);
    /**
     * Ends with the space GuiGraphics puts between texture and coordinates, so LOCK_ICON +
     * "126,134" equals a recorded draw.
     */
    static final String LOCK_ICON = "inventorylocker:textures/gui/lock.png ";

    static {
        // The mod must be built first so its listeners are on the bus before setup and payload
        // registration are posted, and handlers must exist before any test sends a packet.
        IEventBus modEventBus = BusBuilder.builder().build();
        new InventoryLocker(modEventBus, new ModContainer());
        modEventBus.post(new FMLCommonSetupEvent());
        modEventBus.post(new RegisterPayloadHandlersEvent());
    }

    /** Connects a player holding the items, on both sides. */
    static ServerPlayer connect(ItemStack... items) {
        // Packets sent to the server reach this server player and packets sent to a player reach
        // the client player on the Minecraft singleton, so both are set before anything syncs.
        ClientPacketDistributor.serverPlayer = new ServerPlayer("Steve");
        Minecraft.getInstance().player = new Player(new Level(true), "Steve");
        for (int slot = 0; slot < items.length; slot++) {
            ClientPacketDistributor.serverPlayer.getInventory().setItem(slot, items[slot]);
            Minecraft.getInstance().player.getInventory().setItem(slot, items[slot]);
        }
        return ClientPacketDistributor.serverPlayer;
    }

    static AbstractContainerScreen<?> openScreen(Inventory container) {
        // Nine slots over the given inventory's first nine slots, slot i at x = 8 + 18i, y = 84,
        // on a screen at left 100, top 50; slot 1 sits at 26,84.
        var screen = new AbstractContainerScreen<>(new AbstractContainerMenu(), 100, 50);
        for (int slot = 0; slot < 9; slot++) {
            screen.getMenu().slots.add(new Slot(container, slot, 8 + slot * 18, 84));
            screen.getMenu().slots.get(slot).index = slot;
        }
        // Lets the mod's screen handler attach its listeners, which the clicks and renders below
        // rely on.
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
        return screen;
    }

    static boolean click(AbstractContainerScreen<?> screen, int slot, int button) {
        // getSlotUnderMouse returns hoveredSlot; the result is true only when a handler cancelled
        // the press, which the tests read as a lock toggle.
        screen.hoveredSlot = screen.getMenu().slots.get(slot);
        return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, button)).isCanceled();
    }

    public static void main(String[] args) {
        ServerPlayer server = connect(SWORD, BREAD);
        // The key stays in the static held set for the rest of the JVM; with it, the left click on
        // slot 0 locks the sword on both sides, which the loop prints.
        GLFW.HELD_KEYS.add(GLFW.GLFW_KEY_LEFT_ALT);
        click(openScreen(Minecraft.getInstance().player.getInventory()), 0, 0);
        for (Player player : new Player[] {server, Minecraft.getInstance().player}) {
            locked(player).getLockedItems().forEach(info -> System.out.println(
                    (player == server ? "Server" : "Client") + " holds as locked: " + info.originalStack.id()));
        }
    }

    /**
     * Field initializers run per test instance, so each test starts from newly connected players.
     */
    final ServerPlayer server = connect(SWORD, BREAD);
    final Player client = Minecraft.getInstance().player;

    static LockedItemsData locked(Player player) {
        return player.getData(ModDataAttachments.LOCKED_ITEMS);
    }

    @Test
    void altLeftClickOnAPlayerItemTogglesItsLockOnTheServerAndTheClient() {
        var screen = openScreen(client.getInventory());
        // No Alt key is held yet, so the left click goes through uncancelled.
        assertFalse(click(screen, 1, 0));
        GLFW.HELD_KEYS.add(GLFW.GLFW_KEY_RIGHT_ALT);
        // Even with Alt held, a right click, a click on empty slot 2 and a click on a screen over
        // the server's inventory are each uncancelled and lock nothing.
        assertFalse(click(screen, 1, 1) || click(screen, 2, 0) || click(openScreen(server.getInventory()), 1, 0));
        assertEquals(0, locked(server).getLockedItemCount());

        // Alt with a left click on slot 1 locks the bread on the server and, through the sync, on
        // the client; the same click again unlocks it on both.
        assertTrue(click(screen, 1, 0));
        assertTrue(locked(server).isItemLocked(BREAD) && !locked(server).isItemLocked(SWORD));
        assertTrue(locked(client).isItemLocked(BREAD));
        assertTrue(click(screen, 1, 0));
        assertEquals(0, locked(server).getLockedItemCount() + locked(client).getLockedItemCount());
    }

    @Test
    void loginSendsTheLockedItemsToTheClient() {
        // Set on the server only; the assertion expects the login event to copy it to the client.
        locked(server).lockItem(SWORD);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(server));
        assertTrue(locked(client).isItemLocked(SWORD));
    }

    @Test
    void aTossedLockedItemGoesBackWhileAnUnlockedOneDrops() {
        // Locked with count 5 while slot 0 holds count 1, yet the toss counts as locked, so count
        // plays no part in matching; locking the empty stack returns null.
        locked(server).lockItem(new ItemStack("minecraft:diamond_sword", 5));
        assertNull(locked(server).lockItem(ItemStack.EMPTY));
        var lockedToss = toss(0);
        var unlockedToss = toss(1);
        assertTrue(lockedToss.isCanceled() && lockedToss.getEntity().isRemoved());
        assertFalse(unlockedToss.isCanceled() || unlockedToss.getEntity().isRemoved());
        var inventory = server.getInventory();
        // The sword returns to the first empty slot, slot 0, which its toss emptied; the unlocked
        // bread stays out.
        assertEquals(List.of(SWORD, ItemStack.EMPTY, ItemStack.EMPTY), List.of(inventory.getItem(0), inventory.getItem(1), inventory.getItem(2)));
    }

    ItemTossEvent toss(int slot) {
        var entity = new ItemEntity(server.getInventory().getItem(slot));
        // The slot is emptied before the event is posted, so the item then exists only on the
        // entity.
        server.getInventory().setItem(slot, ItemStack.EMPTY);
        return NeoForge.EVENT_BUS.post(new ItemTossEvent(entity, server));
    }

    @Test
    void onlyRespawnAfterDeathKeepsTheLockedItems() {
        locked(server).lockItem(SWORD);
        // wasDeath true is a respawn after death; false is the clone from leaving the End, which
        // is expected to start with no locks.
        var respawned = NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(new ServerPlayer("Steve"), server, true));
        var backFromTheEnd = NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(new ServerPlayer("Steve"), server, false));
        assertTrue(locked(respawned.getEntity()).isItemLocked(SWORD));
        assertEquals(0, locked(backFromTheEnd.getEntity()).getLockedItemCount());
    }

    @Test
    void lockedItemsSurviveSavingAndLoadingThePlayer() {
        locked(server).lockItem(NAMED_SWORD);
        // Round-trips the attachment through its own serializer to check that a stack with
        // components survives save and load.
        var codec = ModDataAttachments.LOCKED_ITEMS.get().serializer().codec();
        var reloaded = new ServerPlayer("Steve");
        reloaded.setData(ModDataAttachments.LOCKED_ITEMS, codec.decode(codec.encode(locked(server))));
        assertTrue(locked(reloaded).isItemLocked(NAMED_SWORD) && !locked(reloaded).isItemLocked(SWORD));
    }

    @Test
    void containerScreenDrawsTheLockOverLockedSlotsOnly() {
        locked(client).lockItem(BREAD);
        var graphics = new GuiGraphics(320, 240);
        openScreen(client.getInventory()).render(graphics, 0, 0, 0);
        // Bread in slot 1 at 26,84 plus the screen's 100,50 gives the single draw at 126,134.
        assertEquals(List.of(LOCK_ICON + "126,134"), graphics.draws());
    }

    @Test
    void hotbarLayerDrawsTheLockOverLockedItemsOnly() {
        locked(client).lockItem(BREAD);
        var hotbar = new GuiGraphics(320, 240);
        var chat = new GuiGraphics(320, 240);
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(ResourceLocation.fromNamespaceAndPath("minecraft", "hotbar"), hotbar));
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(ResourceLocation.fromNamespaceAndPath("minecraft", "chat"), chat));
        // Hotbar slot 1 in 320x240: x = 160 - 90 + 20 + 2 = 92, y = 240 - 16 - 3 = 221; the chat
        // layer draws nothing.
        assertEquals(List.of(LOCK_ICON + "92,221"), hotbar.draws());
        assertEquals(List.of(), chat.draws());
    }
}
