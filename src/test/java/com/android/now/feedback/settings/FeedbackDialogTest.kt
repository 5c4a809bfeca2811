package com.android.now.feedback.settings

import androidx.fragment.app.FragmentActivity
import com.android.now.shortdrama.ui.screens.settings.SettingsFragment
import dialogs.DialogUtils
import host.HostShell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The start command's phone screen: the sheet, which does not scroll, is taller than Robolectric's default one.
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FeedbackDialogTest {
    @Test
    fun theFeedbackSheetOpensAndRefusesAnEmptyText() {
        System.setProperty("host.start", "com.android.now.shortdrama.ui.screens.settings.SettingsActivity")
        val shell = HostShell()
        try { shell.launch() } finally { System.clearProperty("host.start") }
        // As the star dialog opens it for one to four stars.
        DialogUtils.showDialog(SettingsFragment(), (shell.current as FragmentActivity).supportFragmentManager, "FeedBackDialogFragment")
        shell.settle(2000)
        assertTrue(listOf("Feedback", "Bug", "Submit").all { it in shell.texts() })

        assertTrue(shell.tap("Bug"))
        assertTrue(shell.tap("Submit"))
        shell.settle(1000)
        assertTrue("Submit" in shell.texts())
    }
}
