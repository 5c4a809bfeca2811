package com.android.now.shortdrama.ui.screens.drama

import ads.revenue.InterstitialUnlockController
import androidx.compose.ui.text.input.LambdaDispatcher
import com.android.now.shortdrama.data.repository.drama.ActionSwitch
import com.android.now.tellato.core.advert.AdItem
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Its own class (own JVM): the auto-unlock switch it turns off outlives a test. */
@RunWith(RobolectricTestRunner::class)
class InterstitialFallbackTest {
    /**
     * The unlock step's interstitial fallback, built as LambdaDispatcher kind 14 builds it on the player's
     * unlock dialog: with all ads intercepted no interstitial may show, so it reports false at once, shows
     * no "unlocking" dialog, and the episode stays locked with the reward still pending.
     */
    @Test
    fun withAdsInterceptedTheInterstitialFallbackUnlocksNothing() {
        val shell = HostShell()
        val player = openAtLockedEpisode(shell)
        val presenter = player.supportFragmentManager.findFragmentByTag("unlock_dialog") as AdPresenter
        val before = runBlocking { player.viewModel.fetchUnlockedEpisodeCount() }
        val manager = presenter.adManager
        manager.processing = true
        val onClosed = LambdaDispatcher(1, ActionSwitch(17, presenter, AdItem.AD), manager)
        @Suppress("UNCHECKED_CAST")
        val controller = InterstitialUnlockController(player, onClosed as (Boolean) -> Unit)
        shell.settle(2000)
        assertEquals(null, controller.progressDialog)
        assertTrue(manager.processing)
        assertEquals(before, runBlocking { player.viewModel.fetchUnlockedEpisodeCount() })
    }
}
