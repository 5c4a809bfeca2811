package com.android.now.shortdrama.ui.screens.drama

import android.content.Intent
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.resource.control.DramaDetailData
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TXWatchTimeTest {
    @Test
    fun aTencentDramaCountsItsWatchTimeAndProgress() {
        val app = RuntimeEnvironment.getApplication()
        val shell = HostShell().startMain()
        val before = runBlocking { AppPreferences.readWatchSeconds() }
        // The catalogue's drama 1001 comes from the JOWO source (from 2), which plays on the Tencent player.
        val drama = DramaDetailData(1001, "The Secret Contract", null, "en", 53, null, null, null, null, null, 0, false, 2)
        app.startActivity(buildPlayIntent(app, DramaRecord(drama, 1, 0)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        // The host lays Compose out when the screen is read; the pager's pages come with that.
        repeat(20) { shell.settle(100); shell.texts() }
        shell.settle(8000)
        val player = shell.current as TXDramaPlayActivity
        assertTrue("watched ${player.watchTime} s", player.watchTime >= 3)
        assertEquals(1, player.viewModel.currentEpisodeIndexFlow.value)
        assertTrue(runBlocking { AppPreferences.readWatchSeconds() } - before >= 3)
    }
}
