/*
 * Carries a player's full locked-item data from server to client and installs it as the client
 * player's attachment, replacing whatever the client held before.
 */
package com.alratra.invlock.network.packets;

import com.alratra.invlock.InventoryLocker;
import com.alratra.invlock.common.data.LockedItemsData;
import com.alratra.invlock.common.init.ModDataAttachments;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncLockedItemsPacket(LockedItemsData data) implements CustomPacketPayload {

    public static final Type<SyncLockedItemsPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(InventoryLocker.MODID, "sync_locked_items")
    );

    /**
     * Encodes the data through LockedItemsData.CODEC with registry access taken from the buffer,
     * so this codec needs a registry-aware buffer rather than a plain one.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncLockedItemsPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.fromCodecWithRegistries(LockedItemsData.CODEC),
            SyncLockedItemsPacket::data,
            SyncLockedItemsPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncLockedItemsPacket packet, IPayloadContext context) {
        // Deferred to the main client thread because the handler is called from the network thread
        // and touches the player.
        context.enqueueWork(() -> {
            Minecraft mc = Minecraft.getInstance();
            // With no client player yet, the update is dropped rather than stored.
            if (mc.player != null) {
                mc.player.setData(ModDataAttachments.LOCKED_ITEMS, packet.data());
                InventoryLocker.LOGGER.info("Synced locked items from server. Count: {}",
                        packet.data().getLockedItemCount());
            }
        });
    }
}
