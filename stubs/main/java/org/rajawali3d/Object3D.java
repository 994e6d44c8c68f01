// Stand-in for the Rajawali engine's Object3D: a transformable with a colour and a material, kept as
// plain state; the two blending flags mean nothing without GL.
package org.rajawali3d;

import org.rajawali3d.materials.Material;

/**
 * An object in the scene.
 */
public class Object3D extends ATransformable3D {
	private int color;
	private Material material;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setMaterial(Material material) {
		this.material = material;
	}

	public Material getMaterial() {
		return material;
	}

	public void setTransparent(boolean transparent) {
	}

	public void setDoubleSided(boolean doubleSided) {
	}
}
