// Stand-in for the Rajawali engine's TextureManager. No GL, so there is nothing to upload.
package org.rajawali3d.materials.textures;

/**
 * Uploads textures to the GPU.
 */
public class TextureManager {
	private static final TextureManager INSTANCE = new TextureManager();

	public static TextureManager getInstance() {
		return INSTANCE;
	}

	/** The texture's bitmap is already the new one, and there is no GPU copy. */
	public void replaceTexture(Texture texture) {
	}
}
