// Stand-in for the Rajawali engine's Material: colour, time, textures and plugins kept as plain
// state. No shaders.
package org.rajawali3d.f;

import java.util.ArrayList;
import java.util.List;

import org.rajawali3d.f.d.h;
import org.rajawali3d.materials.plugins.IMaterialPlugin;

/**
 * How an object is drawn.
 */
public class b_2 {
	private int color;
	private float time;
	private final List<h> textures = new ArrayList<>();
	private final List<IMaterialPlugin> plugins = new ArrayList<>();

	/** setColor. */
	public void a(int color) {
		this.color = color;
	}

	/** setTime, in seconds. */
	public void a(float time) {
		this.time = time;
	}

	/** addTexture. */
	public void a(h texture) throws org.rajawali3d.f.d.d_2.b_2 {
		textures.add(texture);
	}

	public List<h> getTextures() {
		return textures;
	}

	/** addPlugin. */
	public void a(IMaterialPlugin plugin) {
		plugins.add(plugin);
	}

	public List<IMaterialPlugin> getPlugins() {
		return plugins;
	}
}
