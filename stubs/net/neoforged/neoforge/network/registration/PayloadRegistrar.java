// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
	public static final Map<Type<?>, BiConsumer<CustomPacketPayload, Player>> TO_SERVER = new HashMap<>(), TO_CLIENT = new HashMap<>();

	public <T extends CustomPacketPayload> void playToServer(Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		TO_SERVER.put(type, deliver(codec, handler));
	}

	public <T extends CustomPacketPayload> void playToClient(Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		TO_CLIENT.put(type, deliver(codec, handler));
	}

	/**
	 * Round-trips each payload through a fresh buffer and calls the handler immediately, with no
	 * network or thread hop.
	 */
	private static <T> BiConsumer<CustomPacketPayload, Player> deliver(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		return (payload, player) -> {
			var buf = new RegistryFriendlyByteBuf();
			codec.encode(buf, (T) payload);
			handler.accept(codec.decode(buf), () -> player);
		};
	}
}
