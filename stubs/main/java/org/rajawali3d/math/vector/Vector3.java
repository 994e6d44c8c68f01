// Stand-in for the Rajawali engine's Vector3: a plain x, y, z holder with the axis enum.
package org.rajawali3d.math.vector;

/**
 * A point or direction.
 */
public class Vector3 {
	public double x;
	public double y;
	public double z;

	public Vector3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public enum Axis {
		X, Y, Z
	}
}
