// Stand-in for the Rajawali engine's Vector3 (org.rajawali3d.math.vector.Vector3): a plain x, y, z
// holder with the axis enum.
package org.rajawali3d.g.a;

/**
 * A point or direction: {@code a}, {@code b}, {@code c} are x, y, z.
 */
public class a_2 {
	public double a;
	public double b;
	public double c;

	public a_2(double x, double y, double z) {
		a = x;
		b = y;
		c = z;
	}

	/** Axis. */
	public enum a_3 {
		X, Y, Z
	}
}
