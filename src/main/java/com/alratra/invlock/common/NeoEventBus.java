/*
 * Game-bus entry point on both sides. Toss and clone events are passed to a single
 * ItemProtectionHandler, and on login the server pushes the player's whole locked-items attachment
 * to that client in a SyncLockedItemsPacket.
 */
package com.alratra.invlock.common;

import com.alratra.invlock.InventoryLocker;
import com.alratra.invlock.common.data.LockedItemsData;
import com.alratra.invlock.common.init.ModDataAttachments;
import com.alratra.invlock.network.packets.SyncLockedItemsPacket;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * NeoForge main event handler for Inventory Locker.
 */
public class NeoEventBus {

    /**
     * The handler is not registered on any bus itself; its methods run only through the forwards
     * below.
     */
    private final ItemProtectionHandler protectionHandler = new ItemProtectionHandler();

    @SubscribeEvent
    public void onItemToss(ItemTossEvent event) {
        protectionHandler.onItemToss(event);
    }

    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        protectionHandler.onPlayerDeath(event);
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        InventoryLocker.LOGGER.info("Player {} logged in with Inventory Locker active",
                event.getEntity().getName().getString());

        // Only a server player can be sent a packet, so the login entity is checked before the
        // attachment is read.
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            LockedItemsData data = serverPlayer.getData(ModDataAttachments.LOCKED_ITEMS);
            PacketDistributor.sendToPlayer(serverPlayer, new SyncLockedItemsPacket(data));
        }
    }
}
