// Stand-in for the Rajawali engine's IMaterialPlugin: a marker for the shader parts a material
// takes. No GL.
package org.rajawali3d.materials.plugins;

/**
 * A part added to a material.
 */
public interface IMaterialPlugin {
}
