package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.R
import com.android.now.tellato.data.local.preferences.AppPreferences
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TXUnlockTest {
    /** A locked episode on the Tencent player: too few coins for the auto-unlock, then the unlock dialog, whose switch turns auto-unlock off. */
    @Test
    fun aLockedTencentEpisodeAsksToUnlockAndItsSwitchTurnsAutoUnlockOff() {
        val app = RuntimeEnvironment.getApplication()
        val shell = HostShell().startMain()
        val player = openTencentDrama(shell)
        ShadowChoreographer.setPaused(true)
        assertTrue(shell.texts().toString(), shell.tap("1/53"))
        // The sheet opens half up; the episodes come up with a drag.
        assertTrue(shell.swipe(true))
        assertTrue(shell.tap("8"))
        shell.settle(2000)
        assertTrue(ShadowToast.showedToast(app.getString(R.string.dialog_no_coins_message)))
        assertTrue(runBlocking { AppPreferences.readBoolean() })
        assertTrue(shell.texts().toString(), app.getString(R.string.unlock_ad_watch) in shell.texts())
        // The switch's icon has no label to tap by; its click is the view model's toggle.
        player.viewModel.toggleAutoUnlock()
        shell.settle(1000)
        assertFalse(runBlocking { AppPreferences.readBoolean() })
        assertEquals(5, player.viewModel.dramaUnlockCountUI.value)
    }
}
