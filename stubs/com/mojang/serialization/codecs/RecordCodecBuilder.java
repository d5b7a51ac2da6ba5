// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.*;

import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) { return mapCodec(builder).codec(); }
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }

	private Map<String, Object> encode(O value) { return field.encoder().apply(getter.apply(value)); }
	private F decode(Map<String, Object> map) { return field.decoder().apply(map); }

	public static class Instance<O> {
		/**
		 * Only one- and two-field groups here; DataFixerUpper's builder takes up to sixteen.
		 */
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
			return (instance, factory) -> new MapCodec<>(f1::encode, map -> factory.apply(f1.decode(map)));
		}

		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
			return (instance, factory) -> new MapCodec<>(value -> {
				Map<String, Object> map = new HashMap<>(f1.encode(value));
				map.putAll(f2.encode(value));
				return map;
			}, map -> factory.apply(f1.decode(map), f2.decode(map)));
		}
	}

	public interface P1<O, F1> { MapCodec<O> apply(Instance<O> instance, Function<F1, O> factory); }
	public interface P2<O, F1, F2> { MapCodec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory); }
}
