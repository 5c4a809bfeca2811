/*
 * Shared ad state: the active platform, the initialized flag, the activity name filter and the
 * start delay, all read by OpenAdLifecycleObserver. platform must be assigned before initialize is
 * called. initialize then prepares the library's context holder, attaches the app-open observer
 * to the process lifecycle and starts the platform's Mobile Ads SDK.
 */
package com.synerix.android.basead3

import adinit.InitOptions
import android.app.Application
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.synerix.android.appcontext.AppContextHolder
import com.synerix.android.basead3.platform.AdPlatformManager
import imagedecoder.ImageDecoderRegistry
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

object BaseAd {
    var initialized = false
    /**
     * When this is empty nothing is filtered; otherwise findActivity with checkName only returns
     * activities whose class name contains it.
     */
    var classNameFilter = ""
    var platform: AdPlatformManager? = null

    /**
     * Milliseconds the observer waits after the process starts before trying an app-open ad.
     */
    var delay: Long = 0L

    val scope: CoroutineScope = MainScope()

    private val lifecycleObserver = OpenAdLifecycleObserver()

    /**
     * Returns null when no activity is tracked, or when checkName is true and the filter is
     * non-empty but absent from the class name; if reading the class name throws, the activity is
     * returned anyway.
     */
    fun findActivity(checkName: Boolean = true) = kotlin.run {
        AppContextHolder.activityRef?.get()?.let {
            try {
                if (checkName && classNameFilter.isNotEmpty()) {
                    if (it::class.java.name.contains(classNameFilter)) {
                        return@let it
                    } else {
                        return@run null
                    }
                }
                return@let it
            } catch (_: Throwable) {
                //获取类名出错时不拦截
            }
            it
        }
    }

    var lastShowTime : Long = 0
    var lastLoadTime : Long = 0

    suspend fun initialize(
        application: Application,
        options: InitOptions,
    ) {
        // Repeat calls return at once, so setup runs only once after a successful call.
        if (BaseAd.initialized) {
            return
        }
        // Off the main thread only the current thread is read; nothing is enforced.
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            Objects.toString(Thread.currentThread())
        }
        ImageDecoderRegistry.install(application)
        ProcessLifecycleOwner.get().lifecycle.addObserver(BaseAd.lifecycleObserver)
        val platform = BaseAd.platform
        if (platform == null) {
            // error throws IllegalStateException, leaving initialized false.
            error("Call setPlatform first!")
        }
        platform.initMobileAds(options)
        // Set only after initMobileAds returns, so the observer skips app-open ads until then.
        BaseAd.initialized = true
    }

}
