// Stand-in for NeoForge's NeoForgeRegistries.
package net.neoforged.neoforge.registries;

import java.util.*;

import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * A String-keyed HashMap here, unlike NeoForge's Registry.
 */
public class NeoForgeRegistries {
	public static final Map<String, AttachmentType<?>> ATTACHMENT_TYPES = new HashMap<>();
}
