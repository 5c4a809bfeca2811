package com.android.now.shortdrama.ui.screens.drama

import app.reward.RewardRequest
import app.reward.SwipeDirection
import com.android.now.shortdrama.R
import com.android.now.tellato.data.PreferenceStore
import com.android.now.tellato.data.local.preferences.AppPreferences
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import provider.UseCaseProvider

@RunWith(RobolectricTestRunner::class)
class TXPageLoadTest {
    /** The Tencent player's page load (EpisodePlaybackLoader): a page swiped to plays, and an episode swiped back to resumes where it was left. */
    @Test
    fun aSwipedPagePlaysAndAnEpisodeResumesWhereItWasLeft() {
        val shell = HostShell().startMain()
        val player = openTencentDrama(shell)
        shell.settle(6000)
        val left = player.vodPlayer.currentPlaybackTime
        assertTrue(shell.swipe(up = true))
        shell.settle(2000)
        assertEquals(2, player.currentPage)
        assertTrue(player.vodPlayer.isPlaying)
        assertEquals(2, player.viewModel.currentEpisodeIndexFlow.value)
        assertTrue(shell.swipe(up = false))
        shell.settle(500)
        assertEquals(1, player.viewModel.currentEpisodeIndexFlow.value)
        assertTrue("left at $left, resumed at ${player.vodPlayer.currentPlaybackTime}", player.vodPlayer.currentPlaybackTime >= left - 2)
    }

    /** A locked page swiped to is bought by coins (auto-unlock is on) through the page's own unlock callback (j2_2 kind 1), and plays. */
    @Test
    fun aLockedPageSwipedToIsBoughtByCoinsAndPlays() {
        val shell = HostShell().startMain()
        val player = openTencentDrama(shell)
        runBlocking { UseCaseProvider.adUnlockUseCase.claimReward(RewardRequest(60, "test", SwipeDirection.UP)) }
        repeat(5) { assertTrue(shell.swipe(up = true)) }
        repeat(10) { if (runBlocking { AppPreferences.readInt() } != 10 || !player.vodPlayer.isPlaying) shell.settle(1000) }
        assertEquals(6, player.currentPage)
        assertTrue(player.vodPlayer.isPlaying)
        assertEquals(10, runBlocking { AppPreferences.readInt() })
        val app = RuntimeEnvironment.getApplication()
        assertTrue(ShadowToast.showedToast(app.getString(R.string.end_of_drama_current, 50)))
    }

    /** The exit sheet's Watch now on the Tencent player: the new drama's first episode starts (its start event names it). */
    @Test
    fun theExitSheetsWatchNowStartsTheNewDramasEpisode() {
        val shell = HostShell().startMain()
        shell.closeLaunchRecommendation()
        openTencentDrama(shell)
        // Nothing has fetched the exit list yet: this back fetches it and leaves.
        shell.back()
        repeat(30) { if (PreferenceStore.exitRepository.state.value.items.size < 5) shell.settle(1000) }
        val player = openTencentDrama(shell)
        shell.settle(3000)
        shell.back()
        assertTrue(shell.texts().toString(), shell.tap("Watch now"))
        shell.settle(3000)
        val drama = player.viewModel.currentDrama.value!!.uniqueId
        assertTrue(drama, drama != "2_1001")
        assertTrue(ShadowLog.getLogsForTag("s_EventAgent").any { it.msg.startsWith("episode_player_video_start") && "drama_id=$drama," in it.msg })
    }
}
