package com.android.now.tellato.application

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
    fun theLauncherLeadsToTheMainScreenWithItsBottomBar() {
        val shell = HostShell()
        shell.launch()
        shell.settle(5000)

        assertTrue(RuntimeEnvironment.getApplication() is TellaToApplication)
        assertTrue(shell.current is MainActivity)
        val texts = shell.texts()
        listOf("Home", "For You", "My List", "Profile").forEach { assertTrue(it, it in texts) }
        assertTrue(shell.tap("Profile"))
        assertEquals(2, TellaToApplication.status)
    }
}
