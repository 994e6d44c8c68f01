// Stand-in for the Rajawali engine's Texture: a bitmap kept as plain state. No GL upload.
package org.rajawali3d.f.d;

import android.graphics.Bitmap;

/**
 * A bitmap texture.
 */
public class h {
	private Bitmap bitmap;

	public h(String name, Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** setBitmap. */
	public void a(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
