/*
 * Declares the per-holder attachment that stores locked-item data: a deferred register under the
 * mod id holds one entry whose default value is a new LockedItemsData and whose contents are
 * written and read through its map codec.
 */
package com.alratra.invlock.common.init;

import com.alratra.invlock.InventoryLocker;
import com.alratra.invlock.common.data.LockedItemsData;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModDataAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, InventoryLocker.MODID);

    /**
     * Each holder gets its own new instance the first time the attachment is read.
     */
    public static final Supplier<AttachmentType<LockedItemsData>> LOCKED_ITEMS =
            ATTACHMENT_TYPES.register("locked_items",
                    () -> AttachmentType.builder(LockedItemsData::new)
                            .serialize(LockedItemsData.MAP_CODEC)
                            .build()
            );
}
