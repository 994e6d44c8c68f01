// Stand-in for the Rajawali engine's Texture: a bitmap kept as plain state. No GL upload.
package org.rajawali3d.materials.textures;

import android.graphics.Bitmap;

/**
 * A bitmap texture.
 */
public class Texture extends ATexture {
	private Bitmap bitmap;

	public Texture(String name, Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
