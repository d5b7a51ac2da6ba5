/*
 * Mod entry point that NeoForge constructs with the mod event bus. It registers the locked-items
 * attachment types, hooks the setup and payload handlers onto the mod bus and the gameplay
 * handlers onto the game bus, and adds the client input and overlay handlers only on a physical
 * client.
 */
package com.alratra.invlock;

import com.alratra.invlock.client.ClientNeoEventHandlers;
import com.alratra.invlock.common.ModEventBus;
import com.alratra.invlock.common.NeoEventBus;
import com.alratra.invlock.common.init.ModDataAttachments;
import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

/**
 * Main NeoForge Mod Class for Inventory Locker.
 */
@Mod(InventoryLocker.MODID)
public class InventoryLocker {

    public static final String MODID = "inventorylocker";
    public static final Logger LOGGER = LogUtils.getLogger();

    public InventoryLocker(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Initializing Inventory Locker Mod");

        // Register DataAttachments
        ModDataAttachments.ATTACHMENT_TYPES.register(modEventBus);

        // Register event buses
        modEventBus.register(new ModEventBus());
        NeoForge.EVENT_BUS.register(new NeoEventBus());

        // Client setup
        if (FMLEnvironment.getDist() == Dist.CLIENT) {
            // The dist check keeps client-only classes such as Minecraft and GLFW from being
            // loaded on a dedicated server.
            registerClientEvents(modEventBus);
        }
    }
    
    private void registerClientEvents(IEventBus modEventBus) {
        // Registering the class rather than an instance subscribes its static handler methods, and
        // every handler there is static.
        NeoForge.EVENT_BUS.register(ClientNeoEventHandlers.class);
    }
}
