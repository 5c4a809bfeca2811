/*
 * Checks that a call through the client held in DeferredHolder.deferred logs a DNS lookup attempt
 * and a lookup success, each naming the host, under the s_DnsOver tag.
 */
package com.android.now.tellato.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class DnsEventLogTest {
    @Test
    fun theMainHttpClientLogsEachLookupByName() {
        val server = BackendServer(0).start()
        try {
            val client = DeferredHolder.deferred.value as OkHttpClient
            // The loopback address becomes localhost so the client has to resolve a hostname,
            // since OkHttp does no DNS lookup for an IP literal.
            client.newCall(Request.Builder().url(server.url.replace("127.0.0.1", "localhost") + "/api/v1/").build()).execute().close()
            val lines = ShadowLog.getLogsForTag("s_DnsOver").map { it.msg }
            assertTrue(lines.toString(), "dns_lookup_attempt: hostname=localhost" in lines)
            assertTrue(lines.toString(), "dns_lookup_success: hostname=localhost" in lines)
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            server.stop()
        }
    }
}
