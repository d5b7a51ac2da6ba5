// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;

public record Codec<A>(Function<A, Object> encoder, Function<Object, A> decoder) {
	public static final Codec<String> STRING = new Codec<>(value -> value, tree -> (String) tree);

	/**
	 * Plain objects in and out, no DynamicOps or DataResult, unlike DataFixerUpper.
	 */
	public Object encode(A value) { return encoder.apply(value); }
	public A decode(Object tree) { return decoder.apply(tree); }

	public static <A> Codec<List<A>> list(Codec<A> element) {
		return new Codec<>(list -> list.stream().map(element::encode).toList(),
				tree -> ((List<?>) tree).stream().map(element::decode).toList());
	}

	public MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(value -> Map.of(name, encode(value)), map -> decode(map.get(name)));
	}
}
