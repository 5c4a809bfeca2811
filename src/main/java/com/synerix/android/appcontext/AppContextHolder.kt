/*
 * Holds the application Context and tracks the latest created, started or resumed Activity through
 * lifecycle callbacks. create stores the application context and registers this object for
 * activity callbacks, so appContext and activityRef are only populated after it runs. The activity
 * is held in a WeakReference so that a finished activity can still be garbage collected.
 */
package com.synerix.android.appcontext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import initializer.ContextInitializer

object AppContextHolder : ContextInitializer, Application.ActivityLifecycleCallbacks {

    var activityRef: WeakReference<Activity>? = null

    private fun updateCurrentActivity(activity: Activity) {
        // Replacing the reference only when the activity differs avoids a new WeakReference on
        // every repeated callback.
        if (activityRef?.get() != activity) {
            activityRef = WeakReference(activity)
        }
    }

    /**
     * No other initializer has to run before this one.
     */
    override fun dependencies(): List<Class<out ContextInitializer>> = emptyList()

    override fun create(context: Context) {
        @Suppress("LocalVariableName")
        val _appContext = context.applicationContext
        appContext = _appContext
        // Callbacks are registered only when the application context is an Application; otherwise
        // activityRef is never set.
        if (_appContext is Application) {
            _appContext.registerActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        updateCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        updateCurrentActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        updateCurrentActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clearing only when the destroyed activity is the tracked one keeps a newer activity when
        // an older one is destroyed later.
        if (activityRef?.get() == activity) {
            activityRef = null
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    /**
     * Reading this before create throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

}
