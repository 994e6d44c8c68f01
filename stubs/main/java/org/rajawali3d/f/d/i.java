// Stand-in for the Rajawali engine's TextureManager. No GL, so there is nothing to upload.
package org.rajawali3d.f.d;

/**
 * Uploads textures to the GPU.
 */
public class i {
	private static final i INSTANCE = new i();

	/** getInstance. */
	public static i b() {
		return INSTANCE;
	}

	/** replaceTexture: the texture's bitmap is already the new one, and there is no GPU copy. */
	public void c(h texture) {
	}
}
