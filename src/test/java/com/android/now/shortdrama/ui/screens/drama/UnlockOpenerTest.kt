package com.android.now.shortdrama.ui.screens.drama

import host.HostShell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Its own class (own JVM): the auto-unlock switch it turns off outlives a test. */
@RunWith(RobolectricTestRunner::class)
class UnlockOpenerTest {
    private fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { text in it.msg }

    /**
     * A refused coin unlock (auto-unlock off) opens the unlock dialog through UnlockRewardCoroutine, which logs
     * the balance and the price under s_Reward; closing its first step shows the retention step (its show
     * event), and closing that turns auto-unlock off and presses the player's back (PlayActivityAction kind 4),
     * with the retention close event.
     */
    @Test
    fun aRefusedCoinUnlockOpensTheDialogWhoseClosesLeaveThePlayer() {
        val shell = HostShell()
        openAtLockedEpisode(shell)
        assertTrue(logged("s_Reward", "prefs 15: "))
        shell.back()
        assertTrue(logged("s_EventAgent", "episode_player_popup_show"))
        assertTrue(shell.texts().toString(), shell.tap("close"))
        assertTrue(logged("s_unlock", "取消解锁,退出页面"))
        assertTrue(logged("s_EventAgent", "episode_player_popup_close"))
        // The player's back: it leaves, or first offers the exit recommendation sheet when its rule allows.
        assertTrue(logged("s_Recommend", "handleOnBackPressed"))
    }
}
