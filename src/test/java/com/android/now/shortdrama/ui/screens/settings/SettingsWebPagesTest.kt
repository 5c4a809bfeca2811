/*
 * Checks that the Terms of Use and Privacy Policy rows in Settings open SimpleWebActivity on their
 * pages and that back returns to Settings. For each row, the test compares the link_url extra with
 * the page name and with the URL that Robolectric records as last loaded by the WebView.
 */
package com.android.now.shortdrama.ui.screens.settings

import android.webkit.WebView
import com.android.now.shortdrama.ui.screens.web.SimpleWebActivity
import host.HostShell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsWebPagesTest {
    @Test
    fun termsAndPrivacyOpenTheirPagesAndBackReturnsToSettings() {
        val shell = HostShell().startMain().closeLaunchRecommendation()
        assertTrue(shell.tap("Profile"))
        assertTrue(shell.tap("Settings"))
        shell.settle(1000)
        assertTrue(shell.current is SettingsActivity)
        // Each pair is a row label and the file name that the page URL must end with.
        for ((row, page) in listOf("Terms of Use" to "videoapp_terms_of_use.html", "Privacy Policy" to "videoapp_privacy_policy.html")) {
            assertTrue(shell.tap(row))
            shell.settle(1000)
            val web = shell.current as SimpleWebActivity
            val url = web.intent.getStringExtra("link_url")!!
            assertTrue(url, url.endsWith("/$page"))
            // The WebView is taken as the first child of the activity's content view; its last
            // loaded URL must equal the intent's extra.
            assertEquals(url, shadowOf(web.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView).lastLoadedUrl)
            shell.back()
            assertTrue(shell.current is SettingsActivity)
        }
    }
}
