// Stand-in for the Rajawali engine's Camera: its transforms are kept; there is no projection
// without GL, so the lens settings are not. No GL.
package org.rajawali3d.cameras;

import org.rajawali3d.ATransformable3D;

/**
 * The renderer's camera.
 */
public class Camera extends ATransformable3D {

	/** setFieldOfView. */
	public void i(double fieldOfView) {
	}

	/** setNearPlane. */
	public void a(double nearPlane) {
	}

	/** setFarPlane. */
	public void b(double farPlane) {
	}
}
