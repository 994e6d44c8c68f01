// Stand-in for the Rajawali engine's SurfaceView: a plain View that drives its renderer's life
// like the wallpaper engine does (surface created at its first size, rendering while attached;
// the activity pauses and resumes the renderer itself). No GL.
package org.rajawali3d.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.rajawali3d.renderer.Renderer;

/**
 * The preview's drawing surface. Rendering starts when the view is attached (after its activity
 * resumed) and stops when it is detached.
 */
public class SurfaceView extends View {
	private Renderer renderer;
	private double frameRate = 60;

	public SurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFrameRate(double frameRate) {
		this.frameRate = frameRate;
	}

	/** Frames follow the renderer's frame rate in any mode, so the mode is not kept. */
	public void setRenderMode(int renderMode) {
	}

	public void setSurfaceRenderer(Renderer renderer) {
		this.renderer = renderer;
		renderer.setFrameRate(frameRate);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		renderer.onResume();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		renderer.onRenderSurfaceCreated(null, null, w, h);
	}

	@Override
	protected void onDetachedFromWindow() {
		renderer.onPause();
		super.onDetachedFromWindow();
	}
}
