// Stand-in for the Rajawali engine's Camera: its transforms are kept; there is no projection
// without GL, so the lens settings are not. No GL.
package org.rajawali3d.cameras;

import org.rajawali3d.ATransformable3D;

/**
 * The renderer's camera.
 */
public class Camera extends ATransformable3D {

	public void setFieldOfView(double fieldOfView) {
	}

	public void setNearPlane(double nearPlane) {
	}

	public void setFarPlane(double farPlane) {
	}
}
