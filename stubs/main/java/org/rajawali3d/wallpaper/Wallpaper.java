// Stand-in for the Rajawali engine's Wallpaper service: its Engine hands the system's surface,
// visibility, touch and offset calls to a renderer. No GL.
package org.rajawali3d.wallpaper;

import android.content.Context;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.rajawali3d.renderer.Renderer;
import org.rajawali3d.view.ISurface;

/**
 * A live wallpaper drawn by a renderer.
 */
public abstract class Wallpaper extends WallpaperService {

	/**
	 * The wallpaper engine. The scene is built when the surface is first created; rendering runs
	 * while the wallpaper is visible.
	 */
	public class WallpaperEngine extends WallpaperService.Engine {
		private final Renderer renderer;

		public WallpaperEngine(Context context, Renderer renderer, ISurface.ANTI_ALIASING_CONFIG antiAliasing) {
			this.renderer = renderer;
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			Rect frame = holder.getSurfaceFrame();
			renderer.onRenderSurfaceCreated(null, null, frame.width(), frame.height());
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			renderer.onRenderSurfaceCreated(null, null, width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				renderer.onResume();
			} else {
				renderer.onPause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			renderer.onTouchEvent(event);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
			renderer.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			renderer.onPause();
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			renderer.onPause();
			super.onDestroy();
		}
	}
}
