// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

import java.util.function.*;

public record StreamCodec<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
	public void encode(B buf, V value) { encoder.accept(buf, value); }
	public V decode(B buf) { return decoder.apply(buf); }

	/**
	 * Only the one-field form; Minecraft has many more.
	 */
	public static <B, V, T1> StreamCodec<B, V> composite(StreamCodec<? super B, T1> codec1, Function<V, T1> getter1,
			Function<T1, V> factory) {
		return new StreamCodec<>((buf, value) -> codec1.encode(buf, getter1.apply(value)),
				buf -> factory.apply(codec1.decode(buf)));
	}
}
