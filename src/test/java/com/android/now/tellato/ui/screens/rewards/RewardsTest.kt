/*
 * Covers the Rewards screen as a whole: the first check-in, check-in under an Arabic default
 * locale, the rating prompt after the check-in dialog, the watch-time task button, the watch-ads
 * task when no ad is available, and the task list following saved task records. Every test opens
 * the screen through openRewards and polls with waitFor, because network, DataStore and view model
 * updates land asynchronously. Values are read straight from RewardsViewModel and checked against
 * the screen, toasts and logs.
 */
package com.android.now.tellato.ui.screens.rewards

import app.reward.CheckInStatus
import com.android.now.tellato.data.local.preferences.AppPreferences
import com.android.now.tellato.data.local.preferences.DeferredStringLambda
import com.android.now.tellato.data.model.CheckInState
import com.android.now.tellato.ui.screens.main.MainActivity
import com.android.now.tellato.ui.star.StarDialog
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own shell.
     */
    private val shell = HostShell()

    /** Profile, then Rewards. */
    private fun openRewards(): RewardsActivity {
        shell.launch()
        // Eight seconds of app time lets start-up and the launch recommendation come up before
        // they are closed.
        shell.settle(8000)
        shell.closeLaunchRecommendation()
        assertTrue(shell.tap("Profile"))
        assertTrue(shell.tap("Rewards"))
        return shell.current as RewardsActivity
    }

    /**
     * Uses the package-level waitFor, which checks done up to 120 times and settles 500 ms between
     * checks, about 60 s in all.
     */
    private fun waitFor(done: () -> Boolean) = waitFor(shell, done)

    @Test
    fun theFirstVisitChecksInDayOneAndASecondCheckInTodayIsRefused() {
        val vm = openRewards().viewModel
        waitFor { vm.checkInItems.value.firstOrNull()?.checkInState == CheckInState.CHECKED }
        val days = vm.checkInItems.value
        // A cycle has seven days, and the first visit checks in day one only.
        assertEquals(7, days.size)
        assertEquals(CheckInState.CHECKED, days[0].checkInState)
        assertEquals(CheckInState.PENDING, days[1].checkInState)
        assertEquals(10, vm.balanceMutable.value)
        assertTrue("10" in shell.texts())
        // The backend refuses a second claim today, and the balance stays.
        assertTrue(runBlocking { vm.rewardUseCase.execute(1, 10) }.isFailure)
        assertEquals(10, runBlocking { vm.rewardUseCase.execute() }.getOrThrow().currCoinCount)
    }

    /** On a device in Arabic, whose dates are written in other digits, today's check-in is still seen as done. */
    @Test
    fun onADeviceInArabicTodaysCheckInIsSeenAsDone() {
        val locale = Locale.getDefault()
        // Changes the JVM-wide default locale, so the finally block restores it even when an
        // assertion fails.
        Locale.setDefault(Locale("ar"))
        try {
            val vm = openRewards().viewModel
            waitFor { vm.checkInItems.value.firstOrNull()?.checkInState == CheckInState.CHECKED }
            // Both the day's item and the overall status must show today as checked in.
            waitFor { vm.checkInStatus.value != CheckInStatus.NOT_CHECKED }
            assertNotEquals(CheckInStatus.NOT_CHECKED, vm.checkInStatus.value)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun closingTheCheckInDialogAsksForARatingOnceForTheCheckInDay() {
        val activity = openRewards()
        val vm = activity.viewModel
        waitFor { vm.rewardDialog.value }
        val stars = { activity.supportFragmentManager.fragments.filterIsInstance<StarDialog>() }
        assertTrue(shell.tap("Claim"))
        // Claiming from the check-in dialog leads to one StarDialog whose source is checkin.
        waitFor { stars().isNotEmpty() }
        assertEquals("checkin", stars().single().source)
        stars().single().dismiss()
        // Closing the dialog a second time must not ask again, because the prompt was already
        // given for this check-in day.
        vm.onDialogAction(activity, false)
        shell.settle(2000)
        assertTrue(stars().isEmpty())
    }

    @Test
    fun theWatchTaskBelowItsGoalOpensTheMainScreenOnForYou() {
        val activity = openRewards()
        val vm = activity.viewModel
        waitFor { vm.tasksMutable.value != null }
        val index = vm.tasksMutable.value!!.indexOfFirst { it.taskName == "watch_time" }
        // The task button's action, as the task list hands it to the button.
        DeferredStringLambda(vm, activity, index, 8)()
        waitFor { shell.current is MainActivity }
        // The main screen opens on tab 1, the For You page.
        assertEquals(1, (shell.current as MainActivity).viewModel.selectedTab.value)
    }

    @Test
    fun theWatchAdsTaskWithAllAdsInterceptedFindsNoAd() {
        val vm = openRewards().viewModel
        waitFor { vm.tasksMutable.value != null }
        assertEquals("watch_ads", vm.tasksMutable.value!!.first().taskName)
        assertTrue(shell.tap("get"))
        // The screen shows the view model's message as a toast and clears it.
        val text = RuntimeEnvironment.getApplication().getString(com.android.now.shortdrama.R.string.reward_ad_not_ready)
        waitFor { ShadowToast.showedToast(text) }
        assertTrue(ShadowToast.showedToast(text))
        // After the toast is shown, the view model's message is cleared to null.
        assertEquals(null, vm.messageMutable.value)
        // The request went through the Rewards centre's ad manager.
        assertTrue(ShadowLog.getLogsForTag("s_RewardAdManager").any { it.msg.endsWith("from=RewardTaskAd") })
    }

    @Test
    fun theTaskListFollowsATaskRecordAsItChanges() {
        val vm = openRewards().viewModel
        waitFor { vm.tasksMutable.value != null }
        val count = { vm.tasksMutable.value!!.first { it.taskName == "watch_ads" }.completeCount }
        val before = count()
        // Writing a record in preferences alone must raise the count by one in the task list,
        // which shows that the list follows the stored record.
        runBlocking { AppPreferences.saveAdRewards("watch_ads") }
        waitFor { count() == before + 1 }
        assertEquals(before + 1, count())
    }
}
