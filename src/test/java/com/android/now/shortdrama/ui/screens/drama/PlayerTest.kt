package com.android.now.shortdrama.ui.screens.drama

import android.content.Intent
import app.reward.RewardRequest
import app.reward.SwipeDirection
import com.android.now.shortdrama.R
import com.android.now.shortdrama.data.model.DramaRecord
import com.android.now.tellato.data.local.manager.DramaRecordManager
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.resource.control.DramaDetailData
import com.android.now.tellato.ui.screens.main.MainActivity
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.android.now.tellato.data.local.preferences.PreferenceKeys
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import provider.UseCaseProvider

/** Back from the player until it is left. */
internal fun leavePlayer(shell: HostShell) {
    // A dialog or sheet on top (the unlock dialog's two steps, the exit recommendation) takes a back first.
    val player = shell.current
    repeat(5) { if (shell.current === player) shell.back() }
}

/** The ShortPlay player from Home at episode 6, past the free ones, with auto-unlock off: the unlock dialog opens. */
internal fun openAtLockedEpisode(shell: HostShell): ByteDramaPlayActivity {
    val player = openFromHome(shell, byte = true) as ByteDramaPlayActivity
    runBlocking { AppPreferences.putValue(PreferenceKeys.autoUnlockEpisode, false, "test") }
    player.switchToEpisode(6, false)
    repeat(10) { if (app().getString(R.string.unlock_ad_watch) !in shell.texts()) shell.settle(500) }
    return player
}

private fun app() = RuntimeEnvironment.getApplication()

/** Opens the catalogue's drama 1001 (JOWO source, from 2) at its first episode on the Tencent player. */
internal fun openTencentDrama(shell: HostShell): TXDramaPlayActivity {
    val app = RuntimeEnvironment.getApplication()
    val drama = DramaDetailData(1001, "The Secret Contract", null, "en", 53, null, null, null, null, null, 0, false, 2)
    app.startActivity(buildPlayIntent(app, DramaRecord(drama, 1, 0)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    // The host lays Compose out when the screen is read; the pager's pages come with that.
    repeat(20) { shell.settle(100); shell.texts() }
    return shell.current as TXDramaPlayActivity
}

/** Home's Play now opens the banner's drama; [byte] waits for one of the ShortPlay source. */
internal fun openFromHome(shell: HostShell, byte: Boolean = false): ByteDramaPlayHost {
    shell.launch()
    shell.closeLaunchRecommendation()
    repeat(60) { if ("Play now" !in shell.texts()) shell.settle(1000) }
    while (true) {
        // Home's queue puts up a dialog a cycle (the star dialog on a later start, on the way back from a player).
        shell.closeDialogs()
        assertTrue(shell.texts().toString(), shell.tap("Play now"))
        shell.settle(2000)
        val player = shell.current as ByteDramaPlayHost
        val detail = player.dramaRecord!!.dramaDetail
        assertEquals(if (detail.from == 2) TXDramaPlayActivity::class else ByteDramaPlayActivity::class, player::class)
        if (!byte || player is ByteDramaPlayActivity) return player
        leavePlayer(shell)
    }
}

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun playNowPlaysTheDramaAndKeepsItsSpeedFavouriteAndHistory() {
        val shell = HostShell()
        val player = openFromHome(shell, byte = true)
        val drama = player.dramaRecord!!.dramaDetail
        assertTrue(drama.title in shell.texts())
        assertTrue("1/${drama.dramaCount}" in shell.texts())
        assertTrue(shell.tap("1.0x"))
        assertTrue(shell.tap("1.5x"))
        assertTrue(shell.tap("Save"))
        // The episode picker: episode 3 plays; a locked one asks for its unlock first (too few coins here).
        // Frames come as app time passes: unpaused, each vsync moves the clock on and runs at once, and the
        // sheet's popup, which polls its place every frame, would keep the looper from ever going idle.
        ShadowChoreographer.setPaused(true)
        assertTrue(shell.tap("1/${drama.dramaCount}"))
        // The sheet opens half up; the episodes come up with a drag.
        assertTrue(shell.swipe(true))
        assertTrue(shell.tap("3"))
        shell.settle(2000)
        assertEquals(3, player.viewModel.currentIndex.value)
        assertTrue(shell.tap("3/${drama.dramaCount}"))
        assertTrue(shell.swipe(true))
        assertTrue(shell.tap("7"))
        repeat(10) { if (!ShadowToast.showedToast(app.getString(R.string.dialog_no_coins_message))) shell.settle(500) }
        assertTrue(ShadowToast.showedToast(app.getString(R.string.dialog_no_coins_message)))
        assertEquals(3, player.viewModel.currentIndex.value)
        leavePlayer(shell)
        assertTrue(shell.current is MainActivity)
        val record = runBlocking { DramaRecordManager.getInstance(app).findRecord(drama.uniqueId) }!!
        assertEquals(3, record.status and 3)

        app.startActivity(buildPlayIntent(app, DramaRecord(drama, record.episodeIndex, record.playTimeSeconds))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        shell.settle(2000)
        assertEquals(1.5f, (shell.current as ByteDramaPlayHost).viewModel.speedFlow.value)
        assertTrue("1.5x" in shell.texts())
    }

    /** Auto-unlock is on by default: with the coins, a locked episode is bought at once (RewardUnlockFlow) and plays. */
    @Test
    fun anEpisodePastTheFreeOnesUnlocksByCoins() {
        val shell = HostShell()
        val player = openFromHome(shell, byte = true) as ByteDramaPlayActivity
        runBlocking { UseCaseProvider.adUnlockUseCase.claimReward(RewardRequest(60, "test", SwipeDirection.UP)) }
        player.switchToEpisode(6, false)
        val page = player.playFragment!!
        repeat(10) { if (page.currentPlayIndex != 6 || !page.isPlaying) shell.settle(1000) }
        assertEquals(6, page.currentPlayIndex)
        assertTrue(page.isPlaying)
        assertEquals(10, runBlocking { AppPreferences.readInt() })
        assertTrue(ShadowToast.showedToast(app.getString(R.string.end_of_drama_current, 50)))
    }
}
