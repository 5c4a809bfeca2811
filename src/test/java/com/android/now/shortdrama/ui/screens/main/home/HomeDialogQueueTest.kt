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
        // cycle: the next start of Home shows it (a device stops Home under the player).
        shell.current!!.finish()
        shell.settle(2000)
        shell.home()
        assertTrue("Rate us to earn coins" in shell.texts())
        assertTrue(shell.tap("✕"))
        // The welcome coin dialog of the first launch waits for the next cycle.
        shell.home()
        assertTrue("Earn coins" in shell.texts())
    }
}
