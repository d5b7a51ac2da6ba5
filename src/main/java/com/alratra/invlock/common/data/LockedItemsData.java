/*
 * Per-player set of locked stack templates, stored as a NeoForge data attachment. Entries live in
 * a map keyed by a random UUID string, and each lookup scans them comparing item and components
 * but not count, so one entry locks every matching stack. lockItem adds an entry only when none
 * matches, and the codecs write the entries as a list and rebuild the map from their ids.
 */
package com.alratra.invlock.common.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.item.ItemStack;

/**
 * Data class for storing locked items using NeoForge data attachments.
 * A stack counts as locked when it has the same item and components as a stored one.
 */
public class LockedItemsData {

    private final Map<String, LockedItemInfo> lockedItems = new HashMap<>();

    public LockedItemsData() {}

    public static class LockedItemInfo {
        public final String id;
        public final ItemStack originalStack;

        public LockedItemInfo(String id, ItemStack stack) {
            this.id = id;
            // The stack is copied so later changes to the caller's stack, such as its count,
            // cannot alter the stored template.
            this.originalStack = stack.copy();
        }

        public static final Codec<LockedItemInfo> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.STRING.fieldOf("id").forGetter(info -> info.id),
                ItemStack.CODEC.fieldOf("item").forGetter(info -> info.originalStack)
        ).apply(instance, LockedItemInfo::new));
    }

    /**
     * Encoding writes the entries as a list under locked_items; decoding puts each back under its
     * own id, so a repeated id keeps the later entry.
     */
    public static final MapCodec<LockedItemsData> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.list(LockedItemInfo.CODEC).fieldOf("locked_items").forGetter(data -> new ArrayList<>(data.lockedItems.values()))
    ).apply(instance, list -> {
        LockedItemsData data = new LockedItemsData();
        list.forEach(info -> data.lockedItems.put(info.id, info));
        return data;
    }));

    public static final Codec<LockedItemsData> CODEC = MAP_CODEC.codec();

    /**
     * Checks if the given item stack is locked.
     */
    public boolean isItemLocked(ItemStack stack) {
        if (stack.isEmpty()) return false;

        for (LockedItemInfo info : lockedItems.values()) {
            // Count is not compared: with a locked stack of 5 torches, a single torch with the
            // same components also counts as locked.
            if (ItemStack.isSameItemSameComponents(info.originalStack, stack)) {
                return true;
            }
        }

        return false;
    }

    public int getLockedItemCount() {
        return lockedItems.size();
    }

    public String lockItem(ItemStack stack) {
        // An empty stack yields null, and a matching entry's id is returned without adding
        // anything.
        if (stack.isEmpty()) return null;

        for (LockedItemInfo info : lockedItems.values()) {
            if (ItemStack.isSameItemSameComponents(info.originalStack, stack)) {
                return info.id;
            }
        }

        String id = UUID.randomUUID().toString();
        lockedItems.put(id, new LockedItemInfo(id, stack));
        return id;
    }

    public boolean unlockItem(ItemStack stack) {
        if (stack.isEmpty()) return false;

        String toRemove = null;
        for (LockedItemInfo info : lockedItems.values()) {
            if (ItemStack.isSameItemSameComponents(info.originalStack, stack)) {
                toRemove = info.id;
                break;
            }
        }

        if (toRemove != null) {
            // Only the first match is removed; since lockItem never adds a second match, one
            // removal normally clears the stack's lock.
            lockedItems.remove(toRemove);
            return true;
        }

        return false;
    }

    public void toggleItemLock(ItemStack stack) {
        if (isItemLocked(stack)) {
            unlockItem(stack);
        } else {
            lockItem(stack);
        }
    }

    public Collection<LockedItemInfo> getLockedItems() {
        // A copy is returned, so callers can iterate it while the map changes.
        return new ArrayList<>(lockedItems.values());
    }
}
