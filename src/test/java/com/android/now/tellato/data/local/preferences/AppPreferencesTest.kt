/*
 * Checks the counters and daily flags kept in AppPreferences. Watch time adds up, watched ids
 * ignore repeats, play records keep the last episode per key, and ad reward counts increase. The
 * first launch time is kept once written. The launch recommendation and the rating prompt are each
 * limited to once per day, and the prompt to at most three days.
 */
package com.android.now.tellato.data.local.preferences

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {

    @Test
    fun recordsAddUp() = runBlocking {
        // Seconds add up: 30 + 45 = 75.
        AppPreferences.addCount(30)
        AppPreferences.addCount(45)
        assertEquals(75, AppPreferences.getWatchTimeData()!!.watchTimeInSeconds)

        AppPreferences.addKey("1_7")
        AppPreferences.addKey("2_9")
        // Adding 1_7 again leaves the list unchanged, and the first insertion order is kept.
        AppPreferences.addKey("1_7")
        assertEquals(listOf("1_7", "2_9"), AppPreferences.getWatchedDramaIds())

        AppPreferences.upsertRecord("1_7", 3)
        // The second upsert replaces episode 3 with 4 for the same key.
        AppPreferences.upsertRecord("1_7", 4)
        assertEquals(mapOf("1_7" to 4), AppPreferences.getDramaPlayRecords())

        assertEquals(0, AppPreferences.getRewardAdsCount("watch_ads"))
        AppPreferences.saveAdRewards("watch_ads")
        AppPreferences.saveAdRewards("watch_ads")
        assertEquals(2, AppPreferences.getRewardAdsCount("watch_ads"))
    }

    @Test
    fun theFirstStartIsKeptAndTheLaunchDialogIsOncePerDay() = runBlocking {
        AppPreferences.saveFirstLaunchTime()
        val first = AppPreferences.readLong()
        assertTrue(first > 0)
        // A second save keeps the first timestamp, and the day count stays 1.
        AppPreferences.saveFirstLaunchTime()
        assertEquals(first, AppPreferences.readLong())
        assertEquals(1, AppPreferences.readDayCount())

        assertTrue(AppPreferences.isNewDay())
        // Marking today as the day the launch dialog was shown turns shouldShowRecommend off.
        AppPreferences.putValue(PreferenceKeys.launchDialogDate, java.time.LocalDate.now().toString(), "标记今天已显示启动弹窗")
        assertFalse(AppPreferences.shouldShowRecommend())
    }

    @Test
    fun theCheckInRatingPromptIsOncePerDayAndAtMostThrice() = runBlocking {
        // The prompt's state is saved through DramaShowEvent's edit.
        for (day in 1..3) {
            assertTrue(AppPreferences.shouldPromptStar(day))
            AppPreferences.markStarPrompted(day)
            // Once a day is marked, that day no longer prompts.
            assertFalse(AppPreferences.shouldPromptStar(day))
        }
        // After three prompted days, day 4 is refused.
        assertFalse(AppPreferences.shouldPromptStar(4))
    }
}
