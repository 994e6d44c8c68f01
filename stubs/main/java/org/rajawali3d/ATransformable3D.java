// Stand-in for the Rajawali engine's ATransformable3D: the position, look-at point, rotation and
// scale shared by objects and the camera, kept as plain state. No GL.
package org.rajawali3d;

import org.rajawali3d.math.vector.Vector3;

/**
 * Transforms of an object or camera. Rotations are angles in degrees about x, y and z.
 */
public abstract class ATransformable3D {
	private final Vector3 position = new Vector3(0, 0, 0);
	private final Vector3 rotation = new Vector3(0, 0, 0);
	private final Vector3 scale = new Vector3(1, 1, 1);
	private Vector3 lookAt = new Vector3(0, 0, 0);

	public void setPosition(double x, double y, double z) {
		position.x = x;
		position.y = y;
		position.z = z;
	}

	public Vector3 getPosition() {
		return position;
	}

	public double getX() {
		return position.x;
	}

	public double getY() {
		return position.y;
	}

	public double getZ() {
		return position.z;
	}

	public void setX(double x) {
		position.x = x;
	}

	/** Keeps a copy of the point. */
	public void setLookAt(Vector3 point) {
		lookAt = new Vector3(point.x, point.y, point.z);
	}

	public Vector3 getLookAt() {
		return lookAt;
	}

	public void setRotation(double x, double y, double z) {
		rotation.x = x;
		rotation.y = y;
		rotation.z = z;
	}

	/** Turns by the angle about the axis. */
	public void rotate(Vector3.Axis axis, double angle) {
		switch (axis) {
			case X: rotation.x += angle; break;
			case Y: rotation.y += angle; break;
			case Z: rotation.z += angle; break;
		}
	}

	/** The angle about the vertical axis. */
	public void setRotY(double angle) {
		rotation.y = angle;
	}

	public double getRotX() {
		return rotation.x;
	}

	public double getRotY() {
		return rotation.y;
	}

	/** Uniform. */
	public void setScale(double s) {
		setScale(s, s, s);
	}

	public void setScale(double x, double y, double z) {
		scale.x = x;
		scale.y = y;
		scale.z = z;
	}

	public Vector3 getScale() {
		return scale;
	}
}
