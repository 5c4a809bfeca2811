/* Stand-ins for obfuscated parts of Firebase Sessions (no registry serves them): the session data
 * (s0_2) and the part built from the app, settings, context and data (o_2), which the grab-bag
 * `MultiTypeHolder`'s sessions kind reads and builds; the session data serializer (g0_2), the
 * session settings (g1_2) and the data store factory (p_2), which only unreached kinds of
 * app/core/TaggedHolder (19 and its default) build with. They keep what they are given; the factory
 * hands back what it was given. */
package com.google.firebase.sessions

import com.google.firebase.sessions.settings.SessionsSettings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class s0_2

class o_2(val app: Any, val settings: SessionsSettings, val context: CoroutineContext, val sessionData: s0_2)

class g0_2

class g1_2

object p_2 {
    @JvmStatic
    fun a(serializer: g0_2, corruptionHandler: Any?, scope: CoroutineScope, produceFile: () -> Any?): Any =
        listOf(serializer, corruptionHandler, scope, produceFile)
}
