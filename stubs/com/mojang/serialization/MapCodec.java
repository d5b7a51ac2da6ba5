// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public record MapCodec<A>(Function<A, Map<String, Object>> encoder, Function<Map<String, Object>, A> decoder) {
	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
	public Codec<A> codec() { return new Codec<>(encoder::apply, tree -> decoder.apply((Map<String, Object>) tree)); }
}
