/*
 * Keeps process-wide window state and shows windows. init must run first: it stores the
 * application and logger and applies remote rules once. show reads the logger before anything
 * else, so calling it before init fails. show loads a window type's status by blocking, marks it
 * shown, then saves it on a background coroutine through a lazily created manager.
 */
package com.android.now.windowcontrol

import app.settings.RemoteConfigHolder
import android.annotation.SuppressLint
import android.content.Context
import com.android.now.tellato.application.TellaToApplication
import com.android.now.windowcontrol.model.WindowShowConfig
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.EventLogger
import windowtype.WindowType

/**
 * Shows windows and stores their show status.
 */
object WindowController {


  /**
   * Makes init run once; a second call only logs and returns.
   */
  var initialized = false

  @SuppressLint("StaticFieldLeak")
  lateinit var app: TellaToApplication

  val appContext: Context get() = app

  lateinit var logger: EventLogger

  val windows = mutableMapOf<String, WindowShowConfig>()

  /**
   * Returns the same map instance as windows.
   */
  val configs get() = windows

  val windowManager = lazy {
    WindowManager()
  }

  /** 展示 */
  fun show(windowType: WindowType) {
    logger.log { "show $windowType" }
    // Load the current status synchronously, then persist it in the background
    val status: WindowShowStatus = runBlocking(EmptyCoroutineContext, LoadStatusLambda(windowType))
    status.onShow()
    // The save is not awaited, so show returns before it finishes.
    GlobalScope.launch {
      windowManager.value.saveStatus(status)
    }
  }

  fun init(app: TellaToApplication, logger: EventLogger) {
    if (initialized) {
      logger.log { "WindowControlManager is already initialized." }
      return
    }
    this.app = app
    this.logger = logger
    // The rules from remote config (drama_window_control_config) over the defaults.
    RemoteConfigHolder.applyWindowConfig()
    // Set last, so the flag stays false if applying the remote config throws.
    initialized = true
  }


}
