/*
 * Keeps one SharedPreferences wrapper per preferences file name, cached in a static map. Only
 * "jowospUtils" is used, and SdkCore.application must be set before the first getInstance.
 */
package app.drama;

import android.content.SharedPreferences;

import java.util.HashMap;

public final class PrefsUtils {
	public static final HashMap CACHE = new HashMap();
	/**
	 * Reads the static SdkCore.application when the object is built. If it is still null,
	 * construction throws NullPointerException.
	 */
	public final SharedPreferences prefs = SdkCore.application.getSharedPreferences("jowospUtils", 0);

	public static PrefsUtils getInstance() {
		HashMap cache = CACHE;
		// The map is read once without the lock and again under it, so at most one instance is
		// stored under this key.
		PrefsUtils prefsUtils = (PrefsUtils) cache.get("jowospUtils");
		if (prefsUtils == null) {
			synchronized (PrefsUtils.class) {
				prefsUtils = (PrefsUtils) cache.get("jowospUtils");
				if (prefsUtils == null) {
					prefsUtils = new PrefsUtils();
					cache.put("jowospUtils", prefsUtils);
				}
			}
		}
		return prefsUtils;
	}

	public final void putString2(String key, String value) {
		// apply() commits to memory at once and writes to disk asynchronously, without reporting
		// failure.
		prefs.edit().putString(key, value).apply();
	}
}
