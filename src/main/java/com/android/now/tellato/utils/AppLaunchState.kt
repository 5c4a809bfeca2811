/*
 * Keeps process-wide launch timestamps and counters as mutable singleton fields. reportFirstOpen
 * reads openCount: when it is exactly 1, it sends first_open; on every launch it starts
 * SecondOpenTracker in the background, which reports a later open on a new day once.
 */
package com.android.now.tellato.utils

import android.os.SystemClock
import androidx.compose.ui.input.pointer.p_2
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog

object AppLaunchState {
    
    // 应用会话开始时间
    var sessionStartMillis: Long = 0L
    
    // 上次打开应用的时间
    var lastOpenMillis: Long = 0L
    
    // 应用累计打开次数
    var openCount: Int = 0
    
    // 进程启动时间
    val processStartTime: Long = SystemClock.elapsedRealtime()

    val startupLazy = lazy(SplashDeferredProvider(10))

    /**
     * 上报首次打开应用事件，并在后台检查第二次打开
     */
    fun reportFirstOpen() {
        
        // 只有第一次打开时才上报
        if (openCount == 1) {
            // 记录并上报 first_open 事件
            p_2.d(AppLog, "s_EventAgent", "first_open", null).a.zzh("first_open", null)
        }
        // A new standalone scope is made for each call, so the tracker is not cancelled with
        // any caller's lifecycle.
        CoroutineScope(Dispatchers.IO).launch { SecondOpenTracker.run() }
    }
}
