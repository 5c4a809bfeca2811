/*
 * Checks the check-in cycle wraps around. The test saves a seventh check-in dated 24 hours ago,
 * then opens Rewards and waits until the view model's coins value reads 1. It then expects day one
 * checked, the other six pending, and a balance of 10.
 */
package com.android.now.tellato.ui.screens.rewards

import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.model.CheckInState
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Its own class (own JVM): the backend user has not checked in today. */
@RunWith(RobolectricTestRunner::class)
class RewardsCycleTest {
    @Test
    fun theDayAfterTheSeventhCheckInStartsANewCycleAtDayOne() {
        val shell = HostShell()
        shell.launch()
        // 86,400,000 ms is 24 hours, so the saved seventh check-in falls on an earlier day than
        // the test.
        runBlocking { AppPreferences.saveRecord(7, System.currentTimeMillis() - 86_400_000L) }
        shell.settle(5000)
        shell.closeLaunchRecommendation()
        shell.tap("Profile")
        shell.tap("Rewards")
        val vm = (shell.current as RewardsActivity).viewModel
        waitFor(shell) { vm.coinsMutable.value == 1 }
        // The expected states are one CHECKED followed by six PENDING, seven days in all.
        assertEquals(listOf(CheckInState.CHECKED) + List(6) { CheckInState.PENDING }, vm.checkInItems.value.map { it.checkInState })
        assertEquals(10, vm.balanceMutable.value)
    }
}
