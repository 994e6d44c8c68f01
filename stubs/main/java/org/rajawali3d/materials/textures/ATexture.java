// Stand-in for the Rajawali engine's ATexture: here only the exception that adding a texture may
// throw.
package org.rajawali3d.materials.textures;

/**
 * A texture.
 */
public abstract class ATexture {

	/**
	 * A texture could not be added.
	 */
	public static class TextureException extends Exception {
	}
}
