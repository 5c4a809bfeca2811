/*
 * Checks Home's first screen: its lists, the play entry and the daily check-in popup. It then
 * closes the popup, opens search and the rewards entry, and checks that a new start of the main
 * screen does not bring the popup back.
 */
package com.android.now.shortdrama.ui.screens.main.home

import com.android.now.shortdrama.ui.screens.search.SearchActivity
import com.android.now.tellato.ui.screens.rewards.RewardsActivity
import host.HostShell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val popup = "Check in daily and earn up to 140 coins"

    @Test
    fun homeShowsItsListsItsEntriesOpenSearchAndRewardsAndThePopupStaysClosedForTheDay() {
        val shell = HostShell().startMain().closeLaunchRecommendation()
        // Each text is also the assertion's message, so a failure names the missing one.
        listOf("Popular", "New", "Ranking", "Play now", popup).forEach { assertTrue(it, it in shell.texts()) }
        assertTrue(shell.tap("close"))
        assertTrue(popup !in shell.texts())
        assertTrue(shell.tap("Daily picks"))
        assertTrue(shell.current is SearchActivity)
        shell.back()
        // Home starts again: a new cycle puts up the welcome coins.
        shell.closeDialogs()
        // The tap target is found by its text and must open the rewards screen.
        assertTrue(shell.tap("+140"))
        assertTrue(shell.current is RewardsActivity)

        // A second shell starts the main screen again in the same test, so the popup's closed
        // state must persist for the day.
        val again = HostShell().startMain()
        assertTrue("Popular" in again.texts())
        assertTrue(popup !in again.texts())
    }
}
