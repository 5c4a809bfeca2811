/*
 * Runs trackAppLaunch repeatedly and counts the analytics events logged under the
 * FirebaseAnalytics tag. Resetting the launch count, the second-open flag and the first record
 * time makes the next launch a first launch, which should log first_open and no user_second_open.
 * Once the first record time is two days back, two more launches should add exactly one
 * user_second_open and no further first_open.
 */
package com.android.now.tellato.utils

import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LaunchTrackingTest {
    /**
     * The trailing space after the name keeps a longer event name that starts with this one from
     * being counted.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("FirebaseAnalytics").count { it.msg.startsWith("event $name ") }

    /** Runs one launch's tracking and gives the second-open check (an IO coroutine) time to finish. */
    private fun launch() {
        runBlocking { trackAppLaunch() }
        // Twenty rounds of idling the main looper and sleeping 50 ms give about one second of real
        // time.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun firstOpenOnTheFirstLaunchAndSecondOpenOnceOnALaterDay() {
        launch() // the application's own start has run its tracking too
        runBlocking {
            AppPreferences.putValue(PreferenceKeys.appLaunchCount as Preferences.Key<Int>, 0, "test")
            AppPreferences.putValue(PreferenceKeys.isSecondOpenReport as Preferences.Key<Boolean>, false, "test")
            AppPreferences.putValue(PreferenceKeys.userFirstRecordTime as Preferences.Key<Long>, System.currentTimeMillis(), "test")
        }
        // Clearing the log drops the events of the earlier launch, so the counts start from the
        // next one.
        ShadowLog.clear()
        launch()
        assertEquals(1, events("first_open"))
        assertEquals(0, events("user_second_open"))

        runBlocking {
            // 2 × 86 400 000 ms is two days, which puts the first record on an earlier day than
            // today.
            AppPreferences.putValue(PreferenceKeys.userFirstRecordTime as Preferences.Key<Long>, System.currentTimeMillis() - 2 * 86_400_000L, "test")
        }
        launch()
        launch()
        assertEquals(1, events("first_open"))
        assertEquals(1, events("user_second_open"))
    }
}
