package com.android.now.tellato.application

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.android.now.appcontext.AppContextHolder
import com.android.now.windowcontrol.WindowController
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
            WindowController.init(this, AnalyticsHub)
            status = 1
            AnalyticsHub.tag("BaseApp").info { "basic config initialised" }
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            status = 2
            AnalyticsHub.tag("BaseApp").info { "async init tasks started" }
        } catch (e: Exception) {
            status = -1
            AnalyticsHub.tag("BaseApp").error(e) { "BaseApp init failed" }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (LifecycleEventMappings.`$SwitchMap$androidx$lifecycle$Lifecycle$Event`[event.ordinal]) {
            1 -> AnalyticsHub.tag("BaseApp").debug { "app in foreground" }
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
