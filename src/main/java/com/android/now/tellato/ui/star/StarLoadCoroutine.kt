/*
 * Handles the choice made in the star dialog. After a short pause it closes the dialog on the main
 * thread, then, in a new main-thread coroutine, stores the rating and logs a click or close event.
 * It shows a window when the rating moves to or away from five, and sends five stars to in-app
 * review or the store and one to four stars to a feedback dialog. The earlier value is read before
 * the new rating is written, so the comparison sees the old state. Any exception is caught and
 * reported, not rethrown.
 */
package com.android.now.tellato.ui.star

import analytics.AnalyticsHolder
import androidx.compose.runtime.f2_2
import app.settings.CrashReporter
import app.settings.RemoteConfigHolder
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.ui.screens.drama.AdLogMessage
import com.android.now.tellato.ui.screens.main.home.HomeActionHandler
import com.android.now.tellato.ui.screens.recommend.AnalyticsEvent
import com.android.now.tellato.ui.screens.settings.SettingsFragment
import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import com.android.now.windowcontrol.LoadStatusLambda
import com.android.now.windowcontrol.SaveStatusLambda
import com.android.now.windowcontrol.WindowController
import dialogs.DialogUtils
import events.WaterfallShowEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tracking2.AnalyticsHub
import util.BundleUtils
import app.keys.WindowConfigKeys

suspend fun starLoadCoroutine(
    starDialog: StarDialog,
    starCount: Int,
    activity: androidx.fragment.app.FragmentActivity? = starDialog.activity,
) {
    delay(500)
    withContext(Dispatchers.Main) {
        // The state-loss variant avoids an exception if the host's state has already been saved.
        starDialog.dismissAllowingStateLoss()
        // The activity is taken when the choice is made: the close button has dismissed the dialog
        // by now. Without one nothing below runs, including the analytics.
        val currentActivity = activity
        if (currentActivity != null) {
            // This is a fresh scope, not a child of the caller, so withContext returns without
            // waiting for this work.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    // Read before the new rating is stored below, so it holds the previous state
                    // that is compared with 5 later.
                    val value = AppPreferences.instance.readDay()
                    AppPreferences.instance.putValue(PreferenceKeys.lastStarCount, starCount, "设置最后评分")
                    // -1 means the dialog was closed without rating, and any other value counts as
                    // a click. For example, 5 or more gives "star" and 3 gives "feedback-3".
                    if (starCount != -1) {
                        val bundle = BundleUtils.bundleOf(
                            "type" to if (starCount >= 5) "star" else "feedback-${starCount}",
                            "from" to starDialog.source,
                        )
                        AnalyticsHub.instance.setPage("s_EventAgent")
                        AnalyticsHub.instance.logDebug(AnalyticsEvent("rate_dialog_click", bundle, 1))
                        AnalyticsHolder.get().a.zzh("rate_dialog_click", bundle)
                    } else {
                        val bundle = BundleUtils.bundleOf(
                            "type" to "close",
                            "from" to starDialog.source,
                        )
                        AnalyticsHub.instance.setPage("s_EventAgent")
                        AnalyticsHub.instance.logDebug(AnalyticsEvent("rate_dialog_close", bundle, 1))
                        AnalyticsHolder.get().a.zzh("rate_dialog_close", bundle)
                        // The close counts for the window rules' user-close intervals.
                        val key = if (AppPreferences.readDayCount() >= 5) WindowConfigKeys.scoreDialogFiveStar else WindowConfigKeys.scoreDialogNormal
                        LoadStatusLambda(key).invoke(this).also { it.onClick(); SaveStatusLambda(it).invoke(this) }
                    }

                    // Report a change of the rating to or from five stars
                    if (starCount == 5) {
                        // For example, old 3 and new 5 shows starRaisedToFive, while old 5 and new
                        // 5 shows nothing.
                        if (value < 5) {
                            WindowController.show(WindowConfigKeys.scoreDialogFiveStar)
                        }
                    } else if (value == 5) {
                        WindowController.show(WindowConfigKeys.scoreDialogNormal)
                    }

                    if (starCount == 5) {
                        AnalyticsHub.instance.setPage("s_Star")
                        AnalyticsHub.instance.logInfo(AdLogMessage(starCount, 17))
                        AnalyticsHub.instance.setPage("s_Star")
                        AnalyticsHub.instance.logInfo(HomeActionHandler(currentActivity, 2))

                        // A remote flag chooses between the in-app review flow and opening the
                        // store.
                        if (RemoteConfigHolder.getBoolean("drama_is_user_google_inner_score")) {
                            StarComponents.requestInAppReview(
                                currentActivity,
                                f2_2(currentActivity, 20),
                                SplashDeferredProvider(6)
                            )
                        } else {
                            WaterfallShowEvent.openStore(currentActivity)
                        }

                    } else if (starCount in 1..4) {
                        val fragment = SettingsFragment()
                        DialogUtils.showDialog(
                            fragment,
                            currentActivity.supportFragmentManager,
                            "FeedBackDialogFragment"
                        )
                    }
                } catch (e: Exception) {
                    // The failure is printed, saved and logged, and the coroutine ends quietly.
                    e.printStackTrace()
                    CrashReporter.saveExtra(e, null)
                    AnalyticsHub.instance.setPage("s_Star")
                    AnalyticsHub.instance.logError(e, SplashDeferredProvider(7))
                }
            }
        }
    }
}
