// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(Map<String, T> registry, String namespace, List<Runnable> entries) {
	public static <T> DeferredRegister<T> create(Map<String, T> registry, String namespace) {
		return new DeferredRegister<>(registry, namespace, new ArrayList<>());
	}
	public <I extends T> Supplier<I> register(String name, Supplier<? extends I> supplier) {
		String id = namespace + ":" + name;
		entries.add(() -> registry.put(id, supplier.get()));
		return () -> (I) Objects.requireNonNull(registry.get(id), id + " is not registered yet");
	}

	/**
	 * Fills the map at once; NeoForge registers during the registry event.
	 */
	public void register(IEventBus modEventBus) { entries.forEach(Runnable::run); }
}
