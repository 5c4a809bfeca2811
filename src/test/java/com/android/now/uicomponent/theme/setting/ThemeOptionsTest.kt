package com.android.now.uicomponent.theme.setting

import com.android.now.tellato.ui.screens.splash.SplashDeferredProvider
import com.android.now.uicomponent.theme.ThemeConfig
import host.HostShell
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ThemeOptionsTest {

    @Test
    fun theChosenStyleAndSchemeAreStillChosenOnTheNextStart() {
        System.setProperty("host.start", ThemeOptionsActivity::class.java.name)
        try {
            val shell = HostShell()
            shell.launch()
            assertTrue(shell.current is ThemeOptionsActivity)
            assertTrue(shell.tap("Dark"))
            // What a swatch's click runs.
            runBlocking { SaveColorSchemeAction(themeOptions[3].entity)() }
        } finally {
            System.clearProperty("host.start")
        }
        // The next start reads the theme store afresh.
        val next = ThemeConfig(RuntimeEnvironment.getApplication(), SplashDeferredProvider(22))
        assertEquals(2, next.systemStyleFlow().value)
        assertEquals(themeOptions[3].entity, next.schemeFlow().value)
    }
}
