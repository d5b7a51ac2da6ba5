// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;

import io.netty.buffer.*;

import java.io.Serializable;

import net.minecraft.network.RegistryFriendlyByteBuf;

import org.apache.commons.lang3.SerializationUtils;

public class ByteBufCodecs {
	public static final StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>(ByteBuf::writeInt, ByteBuf::readInt);

	public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
		// Java serialization here; Minecraft writes NBT through registry-aware ops.
		return new StreamCodec<>((buf, value) -> buf.writeBytes(SerializationUtils.serialize((Serializable) codec.encode(value))),
				buf -> codec.decode(SerializationUtils.deserialize(new ByteBufInputStream(buf))));
	}
}
