package com.b.a;

import android.graphics.Color;

/**
 * Stand-in for the colour helper that applyPalette calls under a short name: the complementary
 * colour of a swatch (hue turned half a circle, saturation, value and alpha kept).
 */
public final class a_2 {
	public static int a(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[0] = (hsv[0] + 180) % 360;
		return Color.HSVToColor(Color.alpha(color), hsv);
	}
}
