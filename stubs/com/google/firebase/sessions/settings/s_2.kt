/* Stand-in for an obfuscated class of Firebase Sessions' settings (no registry serves it): the remote
 * settings over their context, settings and store that an unreached kind of app/core/TaggedHolder
 * builds. It holds them. */
package com.google.firebase.sessions.settings

import androidx.datastore.core.DataStore
import kotlin.coroutines.CoroutineContext

class s_2(val context: CoroutineContext, val settings: com.google.firebase.sessions.g1_2, val dataStore: DataStore<*>)
