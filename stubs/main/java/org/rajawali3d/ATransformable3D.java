// Stand-in for the Rajawali engine's ATransformable3D: the position, look-at point, rotation and
// scale shared by objects and the camera, kept as plain state. No GL.
package org.rajawali3d;

import org.rajawali3d.g.a.a_2;

/**
 * Transforms of an object or camera. Rotations are angles in degrees about x, y and z.
 */
public abstract class ATransformable3D {
	private final a_2 position = new a_2(0, 0, 0);
	private final a_2 rotation = new a_2(0, 0, 0);
	private final a_2 scale = new a_2(1, 1, 1);
	private a_2 lookAt = new a_2(0, 0, 0);

	/** setPosition. */
	public void a(double x, double y, double z) {
		position.a = x;
		position.b = y;
		position.c = z;
	}

	/** getPosition. */
	public a_2 e() {
		return position;
	}

	/** getX. */
	public double f() {
		return position.a;
	}

	/** getY. */
	public double g() {
		return position.b;
	}

	/** getZ. */
	public double h() {
		return position.c;
	}

	/** setX. */
	public void d(double x) {
		position.a = x;
	}

	/** setLookAt: keeps a copy of the point. */
	public void b(a_2 point) {
		lookAt = new a_2(point.a, point.b, point.c);
	}

	/** getLookAt. */
	public a_2 i() {
		return lookAt;
	}

	/** setRotation. */
	public void b(double x, double y, double z) {
		rotation.a = x;
		rotation.b = y;
		rotation.c = z;
	}

	/** rotate: turns by the angle about the axis. */
	public void a(a_2.a_3 axis, double angle) {
		switch (axis) {
			case X: rotation.a += angle; break;
			case Y: rotation.b += angle; break;
			case Z: rotation.c += angle; break;
		}
	}

	/** setRotY: the angle about the vertical axis. */
	public void c(double angle) {
		rotation.b = angle;
	}

	public a_2 getRotation() {
		return rotation;
	}

	/** setScale, uniform. */
	public void e(double s) {
		c(s, s, s);
	}

	/** setScale per axis. */
	public void c(double x, double y, double z) {
		scale.a = x;
		scale.b = y;
		scale.c = z;
	}

	public a_2 getScale() {
		return scale;
	}
}
