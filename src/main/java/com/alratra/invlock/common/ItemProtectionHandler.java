/*
 * Server-side rules for locked stacks, reached through NeoEventBus. A toss of a stack that matches
 * a locked entry is cancelled and the stack is put back into the inventory. On a death respawn the
 * locked entries are copied from the old player's attachment to the new one, and matching is by
 * item and components through LockedItemsData.
 */
package com.alratra.invlock.common;

import com.alratra.invlock.InventoryLocker;
import com.alratra.invlock.common.data.LockedItemsData;
import com.alratra.invlock.common.init.ModDataAttachments;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.item.ItemTossEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Handles protection of locked items, preventing them from being dropped,
 * and carries the set of locked items over to the respawned player.
 */
public class ItemProtectionHandler {

    @SubscribeEvent
    public void onItemToss(ItemTossEvent event) {
        Player player = event.getPlayer();
        // Client-side tosses are skipped, so the server's attachment alone decides.
        if (player == null || player.level().isClientSide()) return;

        LockedItemsData data = player.getData(ModDataAttachments.LOCKED_ITEMS);
        ItemStack tossedItem = event.getEntity().getItem();

        if (data.isItemLocked(tossedItem)) {
            InventoryLocker.LOGGER.info("Prevented drop of locked item {} for player {}",
                    tossedItem.getDisplayName().getString(), player.getName().getString());

            event.setCanceled(true);
            // The item entity is discarded and a copy of its stack is re-added to the inventory;
            // if add returns false, only a warning is logged.
            event.getEntity().discard();

            if (!player.getInventory().add(tossedItem.copy())) {
                InventoryLocker.LOGGER.warn("Could not return locked item to player inventory!");
            }
        }
    }

    @SubscribeEvent
    public void onPlayerDeath(PlayerEvent.Clone event) {
        // Clones that are not from a death, such as leaving the End, are skipped.
        if (!event.isWasDeath()) return;

        LockedItemsData oldData = event.getOriginal().getData(ModDataAttachments.LOCKED_ITEMS);
        LockedItemsData newData = event.getEntity().getData(ModDataAttachments.LOCKED_ITEMS);

        for (LockedItemsData.LockedItemInfo lockedItem : oldData.getLockedItems()) {
            // lockItem returns the existing id for a matching stack, so entries the new player
            // already has are not duplicated; only unmatched entries get fresh ids.
            newData.lockItem(lockedItem.originalStack);
        }

        InventoryLocker.LOGGER.info("Preserved {} locked items for player {} after death",
                oldData.getLockedItems().size(), event.getEntity().getName().getString());
    }
}
