// Stand-in for the Rajawali engine's Plane primitive: an object; no mesh is built.
package org.rajawali3d.i;

import org.rajawali3d.Object3D;

/**
 * A flat rectangle facing its look-at point.
 */
public class b_2 extends Object3D {

	public b_2(float width, float height, int segmentsW, int segmentsH) {
	}
}
