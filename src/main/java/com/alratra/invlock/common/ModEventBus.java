/*
 * Mod-bus handlers that hand networking setup to NetworkHandler: general registration runs during
 * common setup, and payload types are registered when the payload registration event fires.
 */
package com.alratra.invlock.common;

import com.alratra.invlock.InventoryLocker;
import com.alratra.invlock.network.NetworkHandler;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * NeoForge mod bus event handler for registering networking and payloads.
 */
public class ModEventBus {

    @SubscribeEvent
    public void onCommonSetup(FMLCommonSetupEvent event) {
        InventoryLocker.LOGGER.info("Inventory Locker - Common Setup");
        // enqueueWork defers the call to the main thread after the parallel setup phase.
        event.enqueueWork(NetworkHandler::register);
    }

    @SubscribeEvent
    public void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        NetworkHandler.registerPayloads(event);
    }
}
