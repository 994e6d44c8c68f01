package com.garrebex.infinity.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import com.garrebex.infinity.R;

import java.util.Random;

public class MathUtils {
	Random random;

	/**
	 * Map a value from one range to another
	 */
	public static final float mapRange(float value, float inMin, float inMax,
			float outMin, float outMax) {
		float newVal = (outMax - outMin) * ((value - inMin) / (inMax - inMin)) + outMin;
		return newVal;
	}

	
	/**
	 * Wallpapers
	 */
	public static final int[] wallpaperResIds = new int[] {
		R.drawable.whole_blue,
		R.drawable.whole_pink,
		R.drawable.whole_yellow,
		R.drawable.whole_purple,
		R.drawable.whole_blue_dark,
		R.drawable.whole_river,
		R.drawable.whole_purple_light,
		R.drawable.w1_b2,
		R.drawable.bg_cloud,
		R.drawable.bg_cloud_4,
		R.drawable.w2,
		R.drawable.w3,
		R.drawable.jellyfish,
		R.drawable.lighthouse,
	};
	
	
	
	/**
	 * Start Live wallpaper
	 */
	public static final void setLiveWallpaper(Activity activity, String type) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);                
            String packageName = "com.garrebex.infinity";
            final String canonicalName;
            
            if("n8".equals(type)){
            	canonicalName = packageName+ ".service.N8WallpaperService";
        	} else{
        		canonicalName = packageName+ ".service.S8WallpaperService";
        	}
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName( "com.garrebex.infinity", canonicalName));
        } else {    
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        }
        activity.startActivityForResult(intent,0);
	}
	
	/**
	 * Get a random value in the range of 0 to max, non-inclusive.
	 */
	public final float randomFloat(float max) {
		if (max == 0)
			return 0;
		if (random == null) {
			random = new Random();
		}
		float f;
		do {
			f = random.nextFloat() * max;
		} while (f == max);
		return f;
	}

	/**
	 * Get a random value in the range of min to max, non-inclusive.
	 */
	public final float randomFloatAtLeast(float min, float max) {
		return (min >= max) ? min : (min + randomFloat(max - min));
	}

	/**
	 * Get a random value from a signed Gaussian distribution with a given
	 * center and standard deviation.
	 */
	public final float randomSignedGaussian(float center, float width,
			boolean positive) {
		int pm;
		if (positive) {
			pm = 1;
		} else {
			pm = -1;
		}
		if (random == null)
			random = new Random();
		return (float) (center + pm * Math.abs(random.nextGaussian()) * width);
	}

	/**
	 * Get a random value from a Gaussian distribution with a given center and
	 * standard deviation.
	 */
	public final float randomGaussian(float center, float width) {
		if (random == null)
			random = new Random();
		return (float) (center + width * random.nextGaussian());
	}
}
