// Stand-in for the Rajawali engine's Renderer: keeps the camera and scene, runs initScene once when
// the surface is created, and while resumed calls onRender at the frame rate on the main looper.
// No GL.
package org.rajawali3d.renderer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.rajawali3d.cameras.Camera;
import org.rajawali3d.scene.Scene;

/**
 * Base of the app's renderers. The context is not needed without GL.
 */
public abstract class Renderer {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Camera camera = new Camera();
	private final Scene scene = new Scene();
	private double frameRate = 60;
	private boolean sceneInitialized;
	private boolean resumed;
	private long startTime;
	private long lastFrameTime;
	/** Uptime, in fractional ms, at which the next frame is due; keeps the rate exact. */
	private double nextFrameTime;
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			onRender(now - startTime, (now - lastFrameTime) / 1000.0);
			lastFrameTime = now;
			nextFrameTime += 1000 / frameRate;
			handler.postAtTime(this, (long) Math.ceil(nextFrameTime));
		}
	};

	public Renderer(Context context) {
	}

	public void setFrameRate(double frameRate) {
		this.frameRate = frameRate;
	}

	public Camera getCurrentCamera() {
		return camera;
	}

	public Scene getCurrentScene() {
		return scene;
	}

	/** Builds the scene; runs once, on the first surface creation. */
	protected abstract void initScene();

	/** One frame: elapsed ms since the scene was built, and seconds since the last frame. */
	protected void onRender(long elapsedTime, double deltaTime) {
	}

	public void onRenderSurfaceCreated(EGLConfig config, GL10 gl, int width, int height) {
		if (!sceneInitialized) {
			initScene();
			sceneInitialized = true;
			startTime = SystemClock.uptimeMillis();
			startFrames();
		}
	}

	public abstract void onTouchEvent(MotionEvent event);

	public abstract void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset);

	public void onResume() {
		resumed = true;
		startFrames();
	}

	public void onPause() {
		resumed = false;
		handler.removeCallbacks(frame);
	}

	private void startFrames() {
		if (resumed && sceneInitialized) {
			handler.removeCallbacks(frame);
			lastFrameTime = SystemClock.uptimeMillis();
			nextFrameTime = lastFrameTime + 1000 / frameRate;
			handler.postAtTime(frame, (long) Math.ceil(nextFrameTime));
		}
	}
}
