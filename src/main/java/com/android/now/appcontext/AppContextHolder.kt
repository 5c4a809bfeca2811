/*
 * Keeps the application context and a weak reference to the current activity in companion state
 * that every caller shares. create must run before appContext is read: it stores the application
 * context and, when that context is an Application, registers this instance for lifecycle
 * callbacks. Created, started and resumed events set the reference, destroying the tracked
 * activity clears it, and other events leave it unchanged.
 */
package com.android.now.appcontext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import initializer.DetailContinuation
import java.lang.ref.WeakReference

class AppContextHolder : DetailContinuation<Unit>, Application.ActivityLifecycleCallbacks {

    companion object {
        lateinit var appContext: Context

        /**
         * Weak so the holder never keeps an activity alive; it is null before the first event and
         * after the tracked activity is destroyed.
         */
        var activityReference: WeakReference<Activity?>? = null

        fun updateCurrentActivity(activity: Activity?) {
            if (activityReference?.get() != activity) {
                activityReference = WeakReference(activity)
            }
        }
    }

    override fun dependencies(): List<Nothing> = emptyList()

    override fun create(context: Context) {
        appContext = context.applicationContext
        (appContext as? Application)?.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        updateCurrentActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        updateCurrentActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        updateCurrentActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // do nothing
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
        // do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activityReference?.get() == activity) {
            activityReference = null
        }
    }
}
