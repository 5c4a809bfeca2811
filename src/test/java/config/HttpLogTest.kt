/*
 * Starts the app up to the main screen and checks the s_http: tag. It should hold a request line
 * to the local backend's /api/ path and a 200 response line.
 */
package config

import host.HostShell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HttpLogTest {
    @Test
    fun theMainHttpClientLogsItsRequestsUnderTheHttpTag() {
        HostShell().startMain()
        val lines = ShadowLog.getLogsForTag("s_http:").map { it.msg }
        assertTrue(lines.toString(), lines.any { it.startsWith("--> ") && "127.0.0.1:8321/api/" in it })
        assertTrue(lines.toString(), lines.any { it.startsWith("<-- 200 ") })
    }
}
