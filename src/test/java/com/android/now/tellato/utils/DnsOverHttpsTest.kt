/*
 * Races two DNS-over-HTTPS resolvers through a7.l_2: one local DoH server answers after ten
 * seconds and the other at once.
 */
package com.android.now.tellato.utils

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.doh.DohServer

@RunWith(RobolectricTestRunner::class)
class DnsOverHttpsTest {
    @Test
    fun theFirstResolverToAnswerWins() {
        val slow = DohServer(mapOf("api.test" to "127.0.0.2"), delayMillis = 10_000).start()
        val fast = DohServer(mapOf("api.test" to "127.0.0.3")).start()
        val resolvers = listOf(slow, fast).map { DnsOverHttps.Builder().client(OkHttpClient()).url(it.url.toHttpUrl()).build() }
        val started = System.currentTimeMillis()
        assertEquals(listOf("127.0.0.3"), a7.l_2(resolvers).lookup("api.test").map { it.hostAddress })
        // The fast address must come back in under 8000 ms, well before the slow server's 10 000
        // ms delay.
        assertTrue(System.currentTimeMillis() - started < 8000)
        // The slow server still logged the query, so both resolvers were asked rather than only
        // the fast one.
        assertTrue("api.test 1" in slow.lookups)
    }
}
