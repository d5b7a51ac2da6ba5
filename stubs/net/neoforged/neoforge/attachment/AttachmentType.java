// Stand-in for NeoForge's AttachmentType.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

public record AttachmentType<T>(Supplier<T> defaultValue, MapCodec<T> serializer) {
	public static <T> AttachmentType<T> builder(Supplier<T> defaultValue) { return new AttachmentType<>(defaultValue, null); }
	public AttachmentType<T> serialize(MapCodec<T> serializer) { return new AttachmentType<>(defaultValue, serializer); }
	public AttachmentType<T> build() { return this; }
}
