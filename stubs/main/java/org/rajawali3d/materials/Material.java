// Stand-in for the Rajawali engine's Material: colour, time, textures and plugins kept as plain
// state. No shaders.
package org.rajawali3d.materials;

import java.util.ArrayList;
import java.util.List;

import org.rajawali3d.materials.plugins.IMaterialPlugin;
import org.rajawali3d.materials.textures.ATexture;
import org.rajawali3d.materials.textures.Texture;

/**
 * How an object is drawn.
 */
public class Material {
	private int color;
	private float time;
	private final List<Texture> textures = new ArrayList<>();
	private final List<IMaterialPlugin> plugins = new ArrayList<>();

	public void setColor(int color) {
		this.color = color;
	}

	/** In seconds. */
	public void setTime(float time) {
		this.time = time;
	}

	public void addTexture(Texture texture) throws ATexture.TextureException {
		textures.add(texture);
	}

	public List<Texture> getTextures() {
		return textures;
	}

	public void addPlugin(IMaterialPlugin plugin) {
		plugins.add(plugin);
	}

	public List<IMaterialPlugin> getPlugins() {
		return plugins;
	}
}
