package com.garrebex.infinity.wallpaper.scene;

import org.rajawali3d.math.vector.Vector3;

/**
 * A point light that ParallaxRenderer swings around the camera.
 */
public class LightSource {
	private Vector3 position = new Vector3(0, 0, 0);

	public void setPosition(Vector3 position) {
		this.position = position;
	}
}
