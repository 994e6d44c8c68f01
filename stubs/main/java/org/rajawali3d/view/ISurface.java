// Stand-in for the Rajawali engine's ISurface: holds the anti-aliasing setting.
package org.rajawali3d.view;

/**
 * A surface the renderer draws on.
 */
public interface ISurface {
	enum ANTI_ALIASING_CONFIG {
		NONE
	}
}
