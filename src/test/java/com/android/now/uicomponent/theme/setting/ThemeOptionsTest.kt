/*
 * Starts the app straight on ThemeOptionsActivity by setting the host.start property, which
 * HostShell.launch reads. The first test finds the text nodes of the title and the chooser labels
 * in the window's Compose root and compares their window bounds. The second taps Dark and saves
 * the fourth theme option, then reads both choices back through a new ThemeConfig.
 */
package com.android.now.uicomponent.theme.setting

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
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

    /** Starts the app on the theme options, as the start command does when it names them. */
    private fun startThemeOptions(): HostShell {
        System.setProperty("host.start", ThemeOptionsActivity::class.java.name)
        // The property is cleared in finally, so a failed launch cannot make a later start in the
        // same JVM open the theme options.
        return HostShell().also { shell -> try { shell.launch() } finally { System.clearProperty("host.start") } }
    }

    @Test
    fun theTitleAndTheChoosersLieOnScreenOneUnderAnother() {
        val decor = startThemeOptions().current!!.window.decorView
        // Depth-first walk that yields each view and then its children, so the Compose root is
        // found anywhere under the decor view.
        fun all(view: View): Sequence<View> = sequenceOf(view) + ((view as? ViewGroup)?.children?.flatMap(::all) ?: emptySequence())
        val nodes = all(decor).filterIsInstance<ViewRootForTest>().first().semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        // first throws when no node's Text has an entry equal to text, which fails the test.
        fun bounds(text: String) = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInWindow
        val (title, appearance, dark, color) = listOf("Theme", "Appearance", "Dark", "Theme color").map(::bounds)
        // Title above Appearance, Dark above Theme color, and Theme color ending within the decor
        // view's height: all of it fits on screen.
        assertTrue(title.bottom <= appearance.top && dark.bottom <= color.top && color.bottom <= decor.height)
    }

    @Test
    fun theChosenStyleAndSchemeAreStillChosenOnTheNextStart() {
        val shell = startThemeOptions()
        assertTrue(shell.current is ThemeOptionsActivity)
        assertTrue(shell.tap("Dark"))
        // What a swatch's click runs.
        runBlocking { SaveColorSchemeAction(themeOptions[3].entity)() }
        // The next start reads the theme store afresh.
        val next = ThemeConfig(RuntimeEnvironment.getApplication(), SplashDeferredProvider(22))
        // The test expects 2 to be the style read back after tapping Dark.
        assertEquals(2, next.systemStyleFlow().value)
        assertEquals(themeOptions[3].entity, next.schemeFlow().value)
    }
}
