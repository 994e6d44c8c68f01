// Stand-in for the Rajawali engine's Plane primitive: an object; no mesh is built.
package org.rajawali3d.primitives;

import org.rajawali3d.Object3D;

/**
 * A flat rectangle facing its look-at point.
 */
public class Plane extends Object3D {

	public Plane(float width, float height, int segmentsW, int segmentsH) {
	}
}
