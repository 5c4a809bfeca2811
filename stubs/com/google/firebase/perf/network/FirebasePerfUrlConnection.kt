/* Stand-in for Firebase Performance's URLConnection wrapper (com.google.firebase:firebase-perf), which no
 * registry here serves. The connection is handed back as it is, without traces. */
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: URLConnection): Any = connection
}
