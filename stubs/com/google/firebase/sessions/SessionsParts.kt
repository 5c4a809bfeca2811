/* Stand-ins for obfuscated parts of Firebase Sessions (no registry serves them): the session data
 * serializer (g0_2), the session settings (g1_2) and the data store factory (p_2), which only
 * unreached kinds of app/core/TaggedHolder (19 and its default) build with. The factory hands back
 * what it was given. */
package com.google.firebase.sessions

import kotlinx.coroutines.CoroutineScope

class g0_2

class g1_2

object p_2 {
    @JvmStatic
    fun a(serializer: g0_2, corruptionHandler: Any?, scope: CoroutineScope, produceFile: () -> Any?): Any =
        listOf(serializer, corruptionHandler, scope, produceFile)
}
