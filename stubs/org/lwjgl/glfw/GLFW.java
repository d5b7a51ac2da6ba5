// Stand-in for LWJGL's GLFW.
package org.lwjgl.glfw;

import java.util.*;

/**
 * glfwGetKey ignores window, unlike GLFW; reads HELD_KEYS.
 */
public class GLFW {
	public static final int GLFW_PRESS = 1, GLFW_MOUSE_BUTTON_LEFT = 0, GLFW_KEY_LEFT_ALT = 342, GLFW_KEY_RIGHT_ALT = 346;
	public static final Set<Integer> HELD_KEYS = new HashSet<>();

	public static int glfwGetKey(long window, int key) { return HELD_KEYS.contains(key) ? GLFW_PRESS : 0; }
}
