/*
 * Lets a client ask the server to flip the lock on whatever stack sits in one of its inventory
 * slots. The server looks up the stack, toggles it in the player's LockedItemsData, logs the
 * result and sends the whole data back with SyncLockedItemsPacket, so the client copy is refreshed
 * after each toggle.
 */
package com.alratra.invlock.network.packets;

import com.alratra.invlock.InventoryLocker;
import com.alratra.invlock.common.data.LockedItemsData;
import com.alratra.invlock.common.init.ModDataAttachments;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ToggleItemLockPacket(int slotIndex) implements CustomPacketPayload {

    public static final Type<ToggleItemLockPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath(InventoryLocker.MODID, "toggle_item_lock")
    );

    /**
     * Only the raw slot index travels; the item itself is read from the server's own copy of the
     * inventory.
     */
    public static final StreamCodec<ByteBuf, ToggleItemLockPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            ToggleItemLockPacket::slotIndex,
            ToggleItemLockPacket::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ToggleItemLockPacket packet, IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (!(player instanceof ServerPlayer serverPlayer)) return;

            ItemStack stack = serverPlayer.getInventory().getItem(packet.slotIndex());

            // An empty slot ends the request with a log line and no sync packet, so the client's
            // data stays as it was.
            if (stack.isEmpty()) {
                InventoryLocker.LOGGER.info("Player {} tried to lock empty slot {}",
                        serverPlayer.getName().getString(), packet.slotIndex());
                return;
            }

            // getData creates the default attachment on first access, so a player with no prior
            // locks still gets an instance here; the log and the sync packet then read back from
            // this same instance after the toggle.
            LockedItemsData data = serverPlayer.getData(ModDataAttachments.LOCKED_ITEMS);
            data.toggleItemLock(stack);

            InventoryLocker.LOGGER.info("Player {} toggled lock on item {} in slot {}. Now locked: {}",
                    serverPlayer.getName().getString(),
                    stack.getDisplayName().getString(),
                    packet.slotIndex(),
                    data.isItemLocked(stack));

            PacketDistributor.sendToPlayer(serverPlayer,
                    new SyncLockedItemsPacket(data));
        });
    }
}
