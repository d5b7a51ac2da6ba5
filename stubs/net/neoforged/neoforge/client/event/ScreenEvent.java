// Stand-in for NeoForge's ScreenEvent.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.*;

public abstract class ScreenEvent extends Event {
	private final Screen screen;

	protected ScreenEvent(Screen screen) { this.screen = screen; }
	public Screen getScreen() { return screen; }

	public static class Init {
		public static class Post extends ScreenEvent {
			public Post(Screen screen) { super(screen); }
			public void addListener(GuiEventListener listener) { getScreen().children.add(listener); }
		}
	}

	public static class MouseButtonPressed {
		public static class Pre extends ScreenEvent implements ICancellableEvent {
			private final int button;

			public Pre(Screen screen, int button) {
				super(screen);
				this.button = button;
			}

			public int getButton() { return button; }
		}
	}
}
