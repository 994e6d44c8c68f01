package com.garrebex.infinity.service;

import android.service.wallpaper.WallpaperService;

import com.garrebex.infinity.wallpaper.ParallaxRenderer;

public class S8WallpaperService extends org.rajawali3d.n.a_2 {
	private org.rajawali3d.n.a_2.a_3 engine = null;

	@Override
	public WallpaperService.Engine onCreateEngine() {
		engine = new org.rajawali3d.n.a_2.a_3(getBaseContext(), new ParallaxRenderer(this, null),
				org.rajawali3d.view.a_2.a_3.NONE);
		return engine;
	}

}
