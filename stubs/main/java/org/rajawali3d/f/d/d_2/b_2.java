// Stand-in for the Rajawali engine's TextureException.
package org.rajawali3d.f.d.d_2;

/**
 * A texture could not be added.
 */
public class b_2 extends Exception {
}
