package a7

import com.android.now.tellato.utils.DnsResolveRaceTask
import com.android.now.tellato.utils.dnsLookup
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Dns
import okhttp3.dnsoverhttps.DnsOverHttps

/**
 * The HTTP client's resolver when DNS-over-HTTPS is on: asks every DoH resolver at once and takes
 * the first non-empty answer.
 */
class l_2(private val resolvers: List<DnsOverHttps>) : Dns {
    override fun lookup(hostname: String): List<InetAddress> = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val startTime = System.currentTimeMillis()
        val lookups = resolvers.map { scope.async(block = dnsLookup(it, hostname, startTime)) }
        DnsResolveRaceTask(lookups, scope, hostname, startTime).run()
    }
}
