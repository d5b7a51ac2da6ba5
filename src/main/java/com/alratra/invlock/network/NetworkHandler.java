/*
 * Registers the mod's two payloads: the client sends a slot index to toggle a lock, and the server
 * answers with the player's whole locked-item data.
 */
package com.alratra.invlock.network;

import com.alratra.invlock.InventoryLocker;
import com.alratra.invlock.network.packets.SyncLockedItemsPacket;
import com.alratra.invlock.network.packets.ToggleItemLockPacket;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class NetworkHandler {

    /**
     * Only logs; payload setup happens in registerPayloads when the registration event fires.
     */
    public static void register() {
        InventoryLocker.LOGGER.info("Registering network packets");
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // Both sides must report the same version string for the channel to connect.
        final PayloadRegistrar registrar = event.registrar("1");

        registrar.playToServer(
                ToggleItemLockPacket.TYPE,
                ToggleItemLockPacket.STREAM_CODEC,
                ToggleItemLockPacket::handle
        );

        registrar.playToClient(
                SyncLockedItemsPacket.TYPE,
                SyncLockedItemsPacket.STREAM_CODEC,
                SyncLockedItemsPacket::handle
        );
    }
}
