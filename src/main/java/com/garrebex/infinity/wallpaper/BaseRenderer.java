package com.garrebex.infinity.wallpaper;

import android.content.Context;
import android.support.v7.graphics.Palette;
import android.view.View;

import org.rajawali3d.renderer.Renderer;

/**
 * Base of the wallpaper renderers: the palette callback, the settings hooks the preview calls, and
 * a reset each time rendering resumes.
 */
public abstract class BaseRenderer extends Renderer implements View.OnTouchListener {

	/**
	 * Receives the palette of each background the renderer loads.
	 */
	public interface RendererConfig {
		void onPaletteGenerated(Palette palette);
	}

	/** May be null: the wallpaper services pass none. */
	protected RendererConfig listener;
	private final int scrollLimit;

	public BaseRenderer(Context context, RendererConfig config) {
		super(context);
		listener = config;
		scrollLimit = context.getResources().getDisplayMetrics().widthPixels;
	}

	/** The drag, in px, that turns the rings a full 45 degrees: the screen width. */
	protected int getScrollLimit() {
		return scrollLimit;
	}

	/** Applies the background and colour settings changed since the last call. */
	public abstract void refresh();

	/** Moves the background to the stored position. */
	public abstract void updateOffsets();

	/** Scales the background to the stored size. */
	public abstract void updateScale();

	/**
	 * Runs each time rendering resumes and when the preview reloads the settings, so possibly
	 * before initScene.
	 */
	public void onReset() {
	}

	@Override
	public void onResume() {
		super.onResume();
		onReset();
	}
}
