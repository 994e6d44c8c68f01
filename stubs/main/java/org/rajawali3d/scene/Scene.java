// Stand-in for the Rajawali engine's Scene: the list of objects added to it. No GL.
package org.rajawali3d.scene;

import java.util.ArrayList;
import java.util.List;

import org.rajawali3d.Object3D;

/**
 * The objects the renderer draws, in the order added.
 */
public class Scene {
	private final List<Object3D> children = new ArrayList<>();

	public void addChild(Object3D child) {
		children.add(child);
	}

	public List<Object3D> getChildren() {
		return children;
	}
}
