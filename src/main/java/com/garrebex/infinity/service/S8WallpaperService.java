/*
 * Live wallpaper service that gives the system a Rajawali engine drawn by a ParallaxRenderer
 * without anti-aliasing. MathUtils.setLiveWallpaper picks it for any type other than "n8".
 */
package com.garrebex.infinity.service;

import android.service.wallpaper.WallpaperService;

import org.rajawali3d.view.ISurface;
import org.rajawali3d.wallpaper.Wallpaper;

import com.garrebex.infinity.wallpaper.ParallaxRenderer;

public class S8WallpaperService extends Wallpaper {
	private WallpaperEngine engine = null;

	@Override
	public WallpaperService.Engine onCreateEngine() {
		engine = new WallpaperEngine(getBaseContext(), new ParallaxRenderer(this, null),
				ISurface.ANTI_ALIASING_CONFIG.NONE);
		return engine;
	}

}
