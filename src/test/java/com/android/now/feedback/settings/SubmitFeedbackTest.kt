/*
 * Runs a feedback submission against a local BackendServer that forms.host points to. It then
 * decodes the single form-encoded body the server received. It checks each entry field and that
 * the dismiss callback ran.
 */
package com.android.now.feedback.settings

import android.os.Looper
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SubmitFeedbackTest {

    @Test
    fun aFeedbackReachesTheFormWithItsTypeTextEmailDetailsAndThenDismisses() {
        val server = BackendServer(0).start()
        // Cleared in finally so that later tests never see this host.
        System.setProperty("forms.host", server.url)
        try {
            val details = FeedbackBuilder().apply { appName = "VideoApp"; appVersion = "v1.8.0" }
            // The arguments go in this order: the form URL, then the entry names for type, email
            // and content, then the fixed extra entries, the app details and the HTTP client. The
            // asserts below map each entry to its value.
            val submit = SubmitFeedback(
                "https://docs.google.com/forms/u/0/d/e/FORM_ID_PLACEHOLDER/formResponse",
                "entry.1930370538", "entry.844649322", "entry.380995721",
                mapOf("entry.1537780028" to "user-7"), details, OkHttpClient(),
            )
            var dismissed = false
            @Suppress("OPT_IN_USAGE")
            val job = GlobalScope.launch(Dispatchers.IO) { submit("Bug", "It stops", "a@b.c") { dismissed = true } }
            val deadline = System.currentTimeMillis() + 10_000
            // Polls for up to 10 s and idles the main Looper on each pass, so any work the
            // submission posts to the main thread gets to run.
            while (!job.isCompleted && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }

            assertTrue(dismissed)
            assertEquals(1, server.formResponses.size)
            // Splits the body on & and =, then URL-decodes each value. An encoded = inside a value
            // is still escaped at split time, so the value stays in one piece.
            val fields = server.formResponses[0].split('&').associate {
                val (name, value) = it.split('=')
                name to URLDecoder.decode(value, "UTF-8")
            }
            assertEquals("Bug", fields["entry.1930370538"])
            assertEquals("a@b.c", fields["entry.844649322"])
            assertEquals("user-7", fields["entry.1537780028"])
            val content = fields.getValue("entry.380995721")
            // The content entry carries the typed text first, followed by app details such as
            // appVersion.
            assertTrue(content.startsWith("It stops"))
            assertTrue(content.contains("appVersion: v1.8.0"))
        } finally {
            System.clearProperty("forms.host")
            server.stop()
        }
    }
}
