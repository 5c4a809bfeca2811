package host

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.URLClassLoader

/**
 * The host's `network off|on` and `day +N` commands, and the DNS-over-HTTPS stand-ins that
 * doh.urls names. The app's clock moves by libfaketime: the host runs itself again in a JVM whose
 * clocks a control file shifts, when the library is installed (Debian package faketime).
 */
object MainScreenCommands {
    private val faketime = (File("/usr/lib").listFiles().orEmpty().map { File(it, "faketime/libfaketimeMT.so.1") }.firstOrNull { it.exists() } ?: File("libfaketimeMT.so.1"))
    private var days = 0

    /** Two DoH resolvers on this machine, answering backend.test (DoH leaves names like localhost to the system), unless doh.urls is set already. */
    val resolvers by lazy {
        if (System.getProperty("doh.urls") != null) emptyList() else
            List(2) { standin.doh.DohServer(mapOf("backend.test" to "127.0.0.1")).start() }
                .also { list -> System.setProperty("doh.urls", list.joinToString(",") { it.url }) }
    }

    fun run(shell: HostShell, command: String, argument: String) {
        when (command) {
            "network" -> network(shell, argument == "on").also { shell.settle(1000) }
            "day" -> {
                val control = System.getenv("FAKETIME_TIMESTAMP_FILE")
                    ?: return println("the clock can't move: libfaketime (package faketime) is not installed")
                days += argument.removePrefix("+").toIntOrNull() ?: 1
                File(control).writeText("+${days}d\n")
                Thread.sleep(1200)
                // The system tells the app of a new day, as at midnight.
                RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_DATE_CHANGED))
                shell.settle(1000)
                println("today is ${java.time.LocalDate.now()}")
            }
        }
    }

    /** Off drops the active network; on brings it back as mobile data. */
    private fun network(shell: HostShell, on: Boolean) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val shadow = shadowOf(manager)
        val network = manager.activeNetwork ?: ShadowNetwork.newInstance(1)
        shadow.setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) else null)
        if (on) shell.connect()
        shadow.networkCallbacks.toList().forEach { if (on) it.onAvailable(manager.activeNetwork!!) else it.onLost(network) }
    }

    /** Runs the host again with a movable clock; its exit code, or null to go on in this JVM. */
    fun relaunchWithMovableClock(): Int? {
        if (System.getenv("FAKETIME_TIMESTAMP_FILE") != null || !faketime.exists()) return null
        val control = File.createTempFile("app-clock", ".txt").apply { writeText("+0d\n"); deleteOnExit() }
        val classpath = (generateSequence(Thread.currentThread().contextClassLoader) { it.parent }
            .filterIsInstance<URLClassLoader>().flatMap { it.urLs.asSequence() }.map { File(it.toURI()).path } +
            System.getProperty("java.class.path").split(File.pathSeparator)).distinct().joinToString(File.pathSeparator)
        val properties = System.getProperties().stringPropertyNames()
            .filter { name -> listOf("host.", "robolectric.", "firebase.", "doh.", "identity.", "forms.").any { name.startsWith(it) } }
            .map { "-D$it=${System.getProperty(it)}" }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(listOf(java, "-Xmx3g") + properties + listOf("-cp", classpath, "host.AppHost")).inheritIO()
        process.environment() += mapOf("LD_PRELOAD" to faketime.path, "FAKETIME_TIMESTAMP_FILE" to control.path,
            "FAKETIME_CACHE_DURATION" to "1")
        return process.start().waitFor()
    }
}
