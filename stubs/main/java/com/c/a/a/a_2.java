package com.c.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for the preferences library that Settings calls under short names: static put (b) and
 * get (a) for int, String and boolean, kept in one SharedPreferences that MyApplication sets up
 * once through Builder.
 */
public final class a_2 {
	private static SharedPreferences preferences;

	public static void b(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public static void b(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public static void b(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public static int a(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	public static String a(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public static boolean a(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	/**
	 * Set-up of the store: the named preferences in the given mode, or the app's default
	 * preferences when enabled.
	 */
	public static final class Builder {
		private Context context;
		private int mode;
		private String name;
		private boolean useDefault;

		public Builder withContext(Context context) {
			this.context = context;
			return this;
		}

		public Builder withMode(int mode) {
			this.mode = mode;
			return this;
		}

		public Builder withPackageName(String name) {
			this.name = name;
			return this;
		}

		public Builder withEnabled(boolean useDefault) {
			this.useDefault = useDefault;
			return this;
		}

		public void build() {
			preferences = useDefault ? PreferenceManager.getDefaultSharedPreferences(context)
					: context.getSharedPreferences(name, mode);
		}
	}
}
