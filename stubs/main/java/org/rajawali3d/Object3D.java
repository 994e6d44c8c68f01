// Stand-in for the Rajawali engine's Object3D: a transformable with a colour and a material, kept as
// plain state; the two blending flags mean nothing without GL.
package org.rajawali3d;

import org.rajawali3d.f.b_2;

/**
 * An object in the scene.
 */
public class Object3D extends ATransformable3D {
	private int color;
	private b_2 material;

	/** setColor. */
	public void c(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	/** setMaterial. */
	public void a(b_2 material) {
		this.material = material;
	}

	/** getMaterial. */
	public b_2 s() {
		return material;
	}

	/** setTransparent. */
	public void c(boolean transparent) {
	}

	/** setDoubleSided. */
	public void d(boolean doubleSided) {
	}
}
