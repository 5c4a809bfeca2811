/* Stand-ins for two obfuscated Firebase Sessions classes that the grab-bag `MultiTypeHolder`'s sessions kind reads and builds (the session data and the part built from the app, settings, context and data); they keep what they are given. */
package com.google.firebase.sessions

import com.google.firebase.sessions.settings.SessionsSettings
import kotlin.coroutines.CoroutineContext

class s0_2

class o_2(val app: Any, val settings: SessionsSettings, val context: CoroutineContext, val sessionData: s0_2)
