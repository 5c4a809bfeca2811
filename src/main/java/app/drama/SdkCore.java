/*
 * Holds the SDK's process-wide state: the Application, credentials, a cached local domain and
 * whether initialisation succeeded. notifyResult is the only place in the shown code that sets the
 * initialized flag, from the result code of an initialisation attempt. checkInitialized guards
 * later calls by reporting code 1000 through the caller's callback when that flag is false.
 */
package app.drama;

import android.app.Application;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

public final class SdkCore {

	public static SdkCore instance;
	/**
	 * Static and set outside this class. PrefsUtils reads it when first created, so it must be
	 * assigned before any preference access.
	 */
	public static Application application;
	public String appId;
	public String localDomain;
	public String appSecret;
	public String token;
	public boolean initialized;
	public androidx.compose.foundation.pager.z_2 pagerState;

	static {
		String.valueOf(8);
	}

	/**
	 * Both the method modifier and the inner block lock on SdkCore.class, so creation happens at
	 * most once.
	 */
	public static synchronized SdkCore getInstance() {
		SdkCore sdkCore;
		synchronized (SdkCore.class) {
			if (instance == null) {
				instance = new SdkCore();
			}
			sdkCore = instance;
		}
		return sdkCore;
	}

	public static void notifyResult(Callback callback, Result result) {
		// The flag is set before the callback runs, so code inside the callback already sees the
		// new state. Any nonzero code marks the SDK as not initialised.
		getInstance().initialized = result.getCode() == 0;
		if (callback != null) {
			callback.result(result);
		}
		// Status values are read but not reported anywhere.
		result.getCode();
		result.getMessage();
		boolean initialized = getInstance().initialized;
		androidx.compose.foundation.pager.z_2 pagerState = getInstance().pagerState;
		if (pagerState != null) {
			pagerState.toString();
		}
	}

	public final boolean checkInitialized(Callback callback) {
		// The callback gets code 1000 only on failure. On success it is not called, and the caller
		// just sees true.
		if (!this.initialized) {
			callback.result(new Result(1000, " sdk init not success"));
		}
		return this.initialized;
	}

	public final String getLocalDomain() {
		// Only null triggers the read. A stored-missing key caches "", so preferences are read
		// once even when no domain was saved.
		if (localDomain == null) {
			localDomain = PrefsUtils.getInstance().prefs.getString("ld", "");
		}
		return localDomain;
	}
}
