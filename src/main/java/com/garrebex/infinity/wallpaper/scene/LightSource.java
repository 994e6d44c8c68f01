package com.garrebex.infinity.wallpaper.scene;

import org.rajawali3d.g.a.a_2;

/**
 * A point light that ParallaxRenderer swings around the camera.
 */
public class LightSource {
	private a_2 position = new a_2(0, 0, 0);

	public void setPosition(a_2 position) {
		this.position = position;
	}
}
