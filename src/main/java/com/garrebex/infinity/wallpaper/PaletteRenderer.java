package com.garrebex.infinity.wallpaper;

import android.content.Context;

/**
 * The n8 preview's renderer. Adds nothing and behaves exactly like ParallaxRenderer.
 */
public class PaletteRenderer extends ParallaxRenderer{
	
	public PaletteRenderer(Context context, RendererConfig config) {
		super(context, config);
	}

}
