/*
 * Opens a drama in the player from a fresh main screen, lets eight seconds of playback pass, and
 * checks the page's own watch count, the episode index and the stored total of watched seconds.
 */
package com.android.now.shortdrama.ui.screens.drama

import com.android.now.tellato.data.local.preferences.AppPreferences
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TXWatchTimeTest {
    @Test
    fun aTencentDramaCountsItsWatchTimeAndProgress() {
        val shell = HostShell().startMain()
        // Reading the stored total before opening makes the last check a difference, so seconds
        // already in the store from earlier playback do not count.
        val before = runBlocking { AppPreferences.readWatchSeconds() }
        val player = openTencentDrama(shell)
        shell.settle(8000)
        assertTrue("watched ${player.watchTime} s", player.watchTime >= 3)
        assertEquals(1, player.viewModel.currentEpisodeIndexFlow.value)
        assertTrue(runBlocking { AppPreferences.readWatchSeconds() } - before >= 3)
    }
}
