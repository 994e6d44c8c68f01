package com.garrebex.infinity.wallpaper.material;

import org.rajawali3d.materials.plugins.IMaterialPlugin;

/**
 * The material part that shades one bar. ParallaxRenderer gives each bar its own level, 90 for the
 * front bar down to 65 for the back one, and an offset of 0.
 */
public class BarMaterial implements IMaterialPlugin {
	private final int level;
	private final int offset;

	public BarMaterial(int level, int offset) {
		this.level = level;
		this.offset = offset;
	}
}
