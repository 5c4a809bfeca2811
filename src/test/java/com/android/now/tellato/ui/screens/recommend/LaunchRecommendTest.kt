package com.android.now.tellato.ui.screens.recommend

import com.android.now.shortdrama.ui.screens.drama.ByteDramaPlayActivity
import com.android.now.tellato.data.PreferenceStore
import com.android.now.tellato.data.local.preferences.AppPreferences
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchRecommendTest {

    @Test
    fun theLaunchRecommendationShowsOnTheDaysFirstStartAndItsPlayOpensThePlayer() {
        val shell = HostShell().startMain()
        // Under load the fetch and the cover take a while.
        repeat(30) { if ("Watch now" !in shell.texts()) shell.settle(1000) }
        // The first id of drama_launch_recommend_short_ids_v2 in the settings file.
        assertTrue("Watch now" in shell.texts())
        assertTrue("The Second Marriage" in shell.texts())
        assertTrue(shell.tap("Watch now"))
        assertTrue(shell.current is ByteDramaPlayActivity)
        assertEquals(listOf("1_1002"), runBlocking { AppPreferences.getWatchedDramaIds() })

        // A second start the same day picks again and shows nothing.
        PreferenceStore.prefetchRecommend("test")
        val again = HostShell().startMain()
        assertFalse(PreferenceStore.rewardShown.value)
        assertTrue("Watch now" !in again.texts())
    }
}
