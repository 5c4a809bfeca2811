/* Stand-in for the DNS-over-HTTPS resolvers that the app's main HTTP client asks when remote
 * config's drama_enable_dns_over is on (the system property doh.urls points the app at it). A small
 * HTTP server on 127.0.0.1 that answers RFC 8484 queries (GET ?dns= and POST, application/dns-message)
 * from the hosts it is given: an A record for a known name, NXDOMAIN for any other, no AAAA
 * records. Each lookup is printed and kept in [lookups]; [delayMillis] holds every answer back. */
package standin.doh

import com.sun.net.httpserver.HttpExchange
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.nio.ByteBuffer
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import standin.localServer
import standin.stopNow

class DohServer(private val hosts: Map<String, String>, private val delayMillis: Long = 0, port: Int = 0) {
    /** The names asked for, as "name type" (type 1 = A, 28 = AAAA). */
    val lookups = CopyOnWriteArrayList<String>()

    private val server = localServer(port, "/dns-query", "standin-doh", ::handle)

    /** The resolver's URL, for doh.urls. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/dns-query"

    fun start() = apply { server.start() }

    fun stop() = server.stopNow()

    private fun handle(exchange: HttpExchange) {
        val query = if (exchange.requestMethod == "POST") exchange.requestBody.readBytes()
        else exchange.requestURI.rawQuery?.split('&')?.firstOrNull { it.startsWith("dns=") }
            ?.let { Base64.getUrlDecoder().decode(it.removePrefix("dns=")) }
        if (query == null || query.size < 12) {
            exchange.sendResponseHeaders(400, -1)
            return
        }
        val bytes = answer(query)
        if (delayMillis > 0) Thread.sleep(delayMillis)
        exchange.responseHeaders.add("Content-Type", "application/dns-message")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The response to one DNS query: its question copied back, with the answer record if any. */
    private fun answer(query: ByteArray): ByteArray {
        val input = ByteBuffer.wrap(query)
        val id = input.getShort(0)
        input.position(12)
        val labels = ArrayList<String>()
        while (true) {
            val length = input.get().toInt() and 0xff
            if (length == 0) break
            labels += String(query, input.position(), length, Charsets.US_ASCII)
            input.position(input.position() + length)
        }
        val type = input.short.toInt() and 0xffff
        input.short // class
        val questionEnd = input.position()
        val name = labels.joinToString(".").lowercase()
        val address = hosts[name]
        lookups += "$name $type"
        println("doh ${server.address.port}: $name type $type -> ${if (address != null && type == 1) address else "none"}")

        val out = ByteArrayOutputStream()
        val header = ByteBuffer.allocate(12)
        val rcode = if (address == null) 3 else 0
        val answers = if (address != null && type == 1) 1 else 0
        header.putShort(id).putShort((0x8180 or rcode).toShort()).putShort(1).putShort(answers.toShort()).putShort(0).putShort(0)
        out.write(header.array())
        out.write(query, 12, questionEnd - 12)
        if (answers == 1) {
            val record = ByteBuffer.allocate(16)
            record.putShort(0xc00c.toShort()).putShort(1).putShort(1).putInt(60).putShort(4)
            record.put(InetAddress.getByName(address).address)
            out.write(record.array())
        }
        return out.toByteArray()
    }
}
