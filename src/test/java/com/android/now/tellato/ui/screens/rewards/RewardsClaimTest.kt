package com.android.now.tellato.ui.screens.rewards

import app.reward.FinalStatus
import com.android.now.tellato.data.local.preferences.AppPreferences
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Its own class, so its own JVM (surefire reuseForks=false): the backend user and DataStore start empty. */
@RunWith(RobolectricTestRunner::class)
class RewardsClaimTest {
    @Test
    fun claimingTheReachedWatchTimeTaskAddsItsCoinsOnTheBackend() {
        val shell = HostShell()
        shell.launch()
        runBlocking { AppPreferences.addCount(600) }
        shell.settle(5000)
        shell.closeLaunchRecommendation()
        assertTrue(shell.tap("Profile"))
        assertTrue(shell.tap("Rewards"))
        val vm = (shell.current as RewardsActivity).viewModel
        val task = { vm.tasksMutable.value?.first { it.taskName == "watch_time" } }
        waitFor(shell) { vm.balanceMutable.value == 10 }
        waitFor(shell) { task()?.rewardState == FinalStatus.COMPLETED }
        assertTrue(shell.tap("claim"))
        waitFor(shell) { task()?.rewardState == FinalStatus.FINISH }
        assertEquals(FinalStatus.FINISH, task()?.rewardState)
        assertEquals(40, vm.balanceMutable.value)
        assertEquals(40, runBlocking { vm.rewardUseCase.execute() }.getOrThrow().currCoinCount)
    }
}

/** Lets app time pass until [done] holds (at most 60 s: the machine may be busy). */
fun waitFor(shell: HostShell, done: () -> Boolean) {
    repeat(120) { if (done()) return; shell.settle(500) }
}
