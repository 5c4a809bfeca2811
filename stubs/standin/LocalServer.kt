/* Shared by the local HTTP stand-ins (backend, uid API, DNS-over-HTTPS): a server on 127.0.0.1 whose
 * one context hands each exchange to [handle] and closes it, on daemon threads. */
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

fun localServer(port: Int, path: String, name: String, handle: (HttpExchange) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext(path) { exchange -> try { handle(exchange) } finally { exchange.close() } }
        executor = Executors.newCachedThreadPool { r -> Thread(r, name).apply { isDaemon = true } }
    }

/** Stops the server and its threads. */
fun HttpServer.stopNow() {
    stop(0)
    (executor as? ExecutorService)?.shutdownNow()
}
