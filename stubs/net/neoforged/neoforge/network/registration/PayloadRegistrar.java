// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.*;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
	public static final Map<Type<?>, BiConsumer<CustomPacketPayload, Player>> TO_SERVER = new HashMap<>(), TO_CLIENT = new HashMap<>();

	public <T extends CustomPacketPayload> void playToServer(Type<T> type, StreamCodec<ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		TO_SERVER.put(type, (payload, player) -> deliver(codec, handler, payload, player));
	}

	public <T extends CustomPacketPayload> void playToClient(Type<T> type, StreamCodec<ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		TO_CLIENT.put(type, (payload, player) -> deliver(codec, handler, payload, player));
	}

	private static <T> void deliver(StreamCodec<ByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler, Object payload, Player player) {
		ByteBuf buf = Unpooled.buffer();
		codec.encode(buf, (T) payload);
		handler.accept(codec.decode(buf), () -> player);
	}
}
