/*
 * Follows a cold start from the splash screen to the main screen and checks that the bottom bar's
 * Profile tab switches the pager. The shell launches with one second of app time, sees the splash,
 * and then settles long enough for the main activity to take over.
 */
package com.android.now.tellato.application

import com.android.now.shortdrama.ui.screens.splash.SplashActivity
import com.android.now.tellato.ui.screens.main.MainActivity
import host.HostShell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun theSplashLeadsToTheMainScreenWhoseBottomBarSwitchesPages() {
        val shell = HostShell()
        // The splash shows for at least its 3 s wait: look within the first second of app time.
        shell.launch(1000)
        assertTrue(shell.current is SplashActivity)
        // Ten seconds of app time is well past the splash's wait, so MainActivity is current
        // afterward.
        shell.settle(10000)

        assertTrue(RuntimeEnvironment.getApplication() is TellaToApplication)
        val main = shell.current as MainActivity
        val texts = shell.texts()
        listOf("Home", "For You", "My List", "Profile").forEach { assertTrue(it, it in texts) }
        shell.closeLaunchRecommendation()
        assertTrue(shell.tap("Profile"))
        shell.settle(1000)
        // Profile is the fourth tab: both the selected tab and the pager's item read 3.
        assertEquals(3, main.viewModel.selectedTab.value)
        assertEquals(3, main.viewPager!!.currentItem)
        assertTrue("Settings" in shell.texts())
        // The application's status is expected to read 2 once start-up is done.
        assertEquals(2, TellaToApplication.status)
    }
}
