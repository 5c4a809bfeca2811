/*
 * Picks Español in the Profile language sheet and checks that the language tag es reaches
 * LanguageManager, DramaResControl and the main view model's language flow. The test also checks
 * that the label is shown on screen after two seconds of app time.
 */
package com.android.now.tellato.ui.screens.main.profile

import com.android.now.tellato.data.repository.DramaResControl
import com.android.now.tellato.ui.screens.main.MainActivity
import com.android.now.tellato.utils.LanguageManager
import host.HostShell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @Test
    fun spanishFromTheProfileSheetIsAppliedAndHomeReloadsInIt() {
        val shell = HostShell().startMain().closeLaunchRecommendation()
        val main = shell.current as MainActivity
        assertTrue(shell.tap("Profile"))
        assertTrue(shell.tap("Language"))
        assertTrue(shell.tap("Español"))
        shell.settle(2000)

        assertEquals("es", LanguageManager.currentLanguage.value?.languageTag)
        assertEquals("es", DramaResControl.language)
        assertEquals("es", main.viewModel.languageFlow.value)
        assertTrue("Español" in shell.texts())
    }
}
