/*
 * Live wallpaper service that gives the system a Rajawali engine drawn by a SensorRenderer with
 * anti-aliasing off. MathUtils.setLiveWallpaper points the chooser here when the type is "n8".
 */
package com.garrebex.infinity.service;

import android.service.wallpaper.WallpaperService;

import org.rajawali3d.view.ISurface;
import org.rajawali3d.wallpaper.Wallpaper;

import com.garrebex.infinity.wallpaper.SensorRenderer;

public class N8WallpaperService extends Wallpaper {
	private WallpaperEngine engine;

	@Override
	public WallpaperService.Engine onCreateEngine() {
		engine = new WallpaperEngine(getBaseContext(), new SensorRenderer(this, null),
				ISurface.ANTI_ALIASING_CONFIG.NONE);
		return engine;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
