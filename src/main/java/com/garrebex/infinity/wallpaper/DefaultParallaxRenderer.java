/*
 * Adds no behaviour of its own; it only passes context and config to ParallaxRenderer.
 */
package com.garrebex.infinity.wallpaper;

import android.content.Context;

public class DefaultParallaxRenderer extends ParallaxRenderer{
	
	public DefaultParallaxRenderer(Context context, RendererConfig config) {
		super(context, config);
	}

}
