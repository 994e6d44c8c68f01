package com.garrebex.infinity.service;

import android.service.wallpaper.WallpaperService;

import com.garrebex.infinity.wallpaper.SensorRenderer;

public class N8WallpaperService extends org.rajawali3d.n.a_2 {
	private org.rajawali3d.n.a_2.a_3 engine;

	@Override
	public WallpaperService.Engine onCreateEngine() {
		engine = new org.rajawali3d.n.a_2.a_3(getBaseContext(), new SensorRenderer(this, null),
				org.rajawali3d.view.a_2.a_3.NONE);
		return engine;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
