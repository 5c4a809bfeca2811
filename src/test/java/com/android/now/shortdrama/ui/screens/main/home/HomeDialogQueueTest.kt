package com.android.now.shortdrama.ui.screens.main.home

import host.HostShell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeDialogQueueTest {

    @Test
    fun backFromTheFirstWatchHomeAsksForARatingAndTheFirstLaunchOffersTheWelcomeCoins() {
        val shell = HostShell().startMain()
        repeat(30) { if ("Watch now" !in shell.texts()) shell.settle(1000) }
        assertTrue(shell.tap("Watch now"))
        // The player closes; Home opened it for a result and queues the star dialog. One dialog a
        // cycle: Home, stopped under the player, starts again and shows the welcome coins that the
        // first launch queued behind the launch recommendation; the star dialog waits for the next.
        shell.current!!.finish()
        shell.settle(2000)
        assertTrue("Earn coins" in shell.texts())
        shell.closeDialogs()
        shell.home()
        assertTrue("Rate us to earn coins" in shell.texts())
    }
}
