// Stand-in for Minecraft's RenderPipelines.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderPipelines {
	/**
	 * A ResourceLocation, not a RenderPipeline.
	 */
	public static final ResourceLocation GUI_TEXTURED = ResourceLocation.fromNamespaceAndPath("minecraft", "pipeline/gui_textured");
}
