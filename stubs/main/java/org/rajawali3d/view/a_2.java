// Stand-in for the Rajawali engine's ISurface: holds the anti-aliasing setting.
package org.rajawali3d.view;

/**
 * A surface the renderer draws on.
 */
public interface a_2 {
	/** Anti-aliasing. */
	enum a_3 {
		NONE
	}
}
