package com.android.now.shortdrama.ui.screens.drama

import com.android.now.shortdrama.R
import com.android.now.tellato.data.local.preferences.AppPreferences
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Its own class (own JVM): the unlock it makes and the auto-unlock switch it turns off outlive a test. */
@RunWith(RobolectricTestRunner::class)
class PlayerAdUnlockTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * With all ads intercepted (AdManager.isEnabled()) no ad loads: the dialog's ad button fails, offers a
     * retry, and after the retry fails gives the unlock without an ad (/api/v1/drama/adv_unlock), no coins spent.
     */
    @Test
    fun withAdsInterceptedTheAdUnlockGivesTheEpisodeAfterTheRetry() {
        val shell = HostShell()
        val player = openAtLockedEpisode(shell)
        assertTrue(shell.texts().toString(), shell.tap(app.getString(R.string.unlock_ad_watch)))
        shell.settle(2000)
        assertTrue(shell.texts().toString(), shell.tap(app.getString(R.string.retry)))
        shell.settle(2000)
        assertTrue(shell.texts().toString(), shell.tap(app.getString(R.string.unlock_ad_done, 1)))
        shell.settle(2000)
        assertTrue(runBlocking { player.viewModel.fetchUnlockedEpisodeCount() } >= 6)
        assertEquals(0, runBlocking { AppPreferences.readInt() })
    }
}
