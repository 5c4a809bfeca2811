/*
 * Checks that a date-change broadcast resets daily tasks whose last refresh was on an earlier day.
 * The test marks a task as claimed and sets the refresh date to a past day. It then sends
 * ACTION_DATE_CHANGED and expects the claim to be cleared and the refresh date set to today.
 */
package com.android.now.tellato.application

import android.content.Intent
import android.os.Looper
import androidx.datastore.preferences.core.Preferences
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import com.android.now.tellato.presentation.viewmodel.RewardsViewModel
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyResetTest {
    /**
     * Runs the main looper 20 times with 50 ms pauses, so posted work and work finishing on other
     * threads both get time to land.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    @Test
    fun aDateChangeResetsTheTasksOfTheDayBefore() {
        // The view model is created and discarded; the test depends only on what its creation sets
        // up, given time by settle before the broadcast.
        RewardsViewModel()
        settle()
        @Suppress("UNCHECKED_CAST")
        runBlocking {
            AppPreferences.saveClaimStatus("watch_ads", true)
            // The key is cast to a String key so putValue accepts the value; a date long past
            // ensures the stored day differs from today.
            AppPreferences.putValue(PreferenceKeys.lastTaskRefreshDate as Preferences.Key<String>, "2000-01-01", "test")
        }
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
        settle()
        runBlocking {
            assertFalse(AppPreferences.readClaimStatus("watch_ads").claimed)
            assertEquals(LocalDate.now().toString(), AppPreferences.readRawText())
        }
    }
}
