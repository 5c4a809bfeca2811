/*
 * Sets up the ad SDK once per process: the first caller creates and registers the platform with
 * its log listener, configures BaseAd, then initializes it, reporting any failure rather than
 * throwing it.
 */
package com.android.now.shortdrama.core.advert

import android.app.Application
import app.settings.CrashReporter
import setup.AdInitBlock
import com.android.now.shortdrama.core.advert.listener.AdLogListener
import com.synerix.android.basead3.BaseAd
import com.bytedance.sdk.openadsdk.api.init.PAGSdk

suspend fun initAdSdk(app: Application) {
    // The flag is set before any work, so a later call returns even if this first initialization
    // fails.
    if (AdPlatformFactory.initialized.getAndSet(true)) {
        return
    }
    PAGSdk.closeMultiWebViewFileLock()
    val baseAd = BaseAd
    if (BaseAd.platform == null) {
        val adPlatformManager = AdPlatformFactory.createPlatform()
        // 注册广告日志监听，避免重复添加
        val listeners = adPlatformManager.adTracker.implListeners
        if (!listeners.contains(AdLogListener)) {
            listeners.add(AdLogListener)
        }
        BaseAd.platform = adPlatformManager
    }
    BaseAd.classNameFilter = "com.android.now.shortdrama"
    BaseAd.delay = 500L
    runCatching {
        baseAd.initialize(app, AdInitBlock(25))
    }.onFailure {
        CrashReporter.recordExceptionWithExtras(Throwable("AdInitError", it), null)
    }
}
