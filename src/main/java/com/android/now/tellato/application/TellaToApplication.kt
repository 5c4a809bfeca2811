package com.android.now.tellato.application

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.compose.foundation.text.input.internal.a_2
import androidx.compose.runtime.d0_2
import app.di.AppContextHolder2
import androidx.startup.AppInitializer
import com.android.now.appcontext.AppContextHolder
import com.android.now.shortdrama.core.advert.initAdSdk
import com.android.now.shortdrama.data.repository.network.UserInitRepository
import com.android.now.tellato.core.advert.AdManager
import com.android.now.tellato.utils.saveForegroundTime
import com.android.now.tellato.utils.trackAppLaunch
import com.android.now.uicomponent.theme.setting.ThemeSettings
import com.android.now.windowcontrol.WindowController
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.AnalyticsHub

/**
 * The app's Application: builds the "BaseApp" scope, the basic config that every screen needs,
 * then starts the slower initialisation in the background, and watches the process come to the
 * foreground and leave it.
 */
class TellaToApplication : Application(), LifecycleEventObserver {

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("BaseApp"))

    val analytics: FirebaseAnalytics get() = Firebase.analytics

    override fun onCreate() {
        super.onCreate()
        instance = this
        try {
            AppInitializer.getInstance(this).initializeComponent(AppContextHolder::class.java)
            com.synerix.android.appcontext.AppContextHolder.create(this)
            WindowController.init(this, AnalyticsHub)
            ThemeSettings.appContext = this
            status = 1
            AnalyticsHub.tag("BaseApp").info(d0_2(19))
            scope.launch { trackAppLaunch() }
            scope.launch { initializeUser() }
            // Once the network is connected, the content SDKs start (and again on each reconnection).
            scope.launch { AppContextHolder2.getManager().networkState.collect(a_2(this@TellaToApplication, 4)) }
            // While all ads are intercepted, the ad SDK is not started.
            if (AdManager.isEnabled()) {
                AnalyticsHub.tag("BaseApp").info(d0_2(21))
            } else {
                scope.launch { initAdSdk(this@TellaToApplication) }
            }
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            registerReceiver(TimeChangeReceiver(), IntentFilter().apply {
                addAction(Intent.ACTION_DATE_CHANGED)
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
            })
            status = 2
            AnalyticsHub.tag("BaseApp").info(d0_2(20))
        } catch (e: Exception) {
            status = -1
            AnalyticsHub.tag("BaseApp").error(e, d0_2(16))
        }
    }

    /** The user's identity first; once it stands, coins and unlock records are synced. */
    private suspend fun initializeUser() {
        try {
            AnalyticsHub.tag("s_Reward").info(d0_2(25))
            UserInitRepository().ensureDramaUserId()
            AnalyticsHub.tag("s_Reward").info(d0_2(27))
            scope.launch { AppSuspendAction(2)(this) }
        } catch (e: Exception) {
            AnalyticsHub.tag("s_Reward").error(e, d0_2(26))
        }
    }

    override fun onTerminate() {
        try {
            scope.cancel()
            AnalyticsHub.tag("BaseApp").info(d0_2(17))
        } catch (e: Exception) {
            AnalyticsHub.tag("BaseApp").error(e, d0_2(18))
        }
        super.onTerminate()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (LifecycleEventMappings.`$SwitchMap$androidx$lifecycle$Lifecycle$Event`[event.ordinal]) {
            1 -> {
                AnalyticsHub.tag("BaseApp").debug { "app in foreground" }
                scope.launch { saveForegroundTime() }
            }
            2 -> AnalyticsHub.tag("BaseApp").debug { "app in background" }
        }
    }

    companion object {
        /** Start-up progress: 0 not started, 1 basic config done, 2 background init started, -1 failed. */
        @JvmField
        var status = 0

        private lateinit var instance: TellaToApplication

        @JvmStatic
        fun instance() = instance

        /** The application context, for code that runs outside any activity. */
        val tool: Context get() = instance
    }
}
