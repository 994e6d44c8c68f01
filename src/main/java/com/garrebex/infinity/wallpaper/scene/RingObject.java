package com.garrebex.infinity.wallpaper.scene;

import org.rajawali3d.Object3D;
import org.rajawali3d.materials.Material;

/**
 * A ring with its own material and the light that shines on it.
 */
public class RingObject extends Object3D {
	private final LightSource light = new LightSource();

	/**
	 * @param lit the flag ParallaxRenderer passes (always true); it changes nothing here.
	 */
	public RingObject(boolean lit) {
		setMaterial(new Material());
	}

	public LightSource getLight() {
		return light;
	}
}
