package com.garrebex.infinity.wallpaper;

import android.content.Context;

/**
 * The n8 wallpaper's renderer. Adds nothing and behaves exactly like ParallaxRenderer.
 */
public class SensorRenderer extends ParallaxRenderer{
	
	public SensorRenderer(Context context, RendererConfig config) {
		super(context, config);
	}

}
