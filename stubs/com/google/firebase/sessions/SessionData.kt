/* Stand-in for Firebase Sessions' session data (com.google.firebase:firebase-sessions), which no
 * registry here serves: the session kept in its DataStore, and the generator and serializer that
 * make it. */
package com.google.firebase.sessions

import java.util.UUID

class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)

class SessionData(
    val sessionDetails: SessionDetails,
    val backgroundTime: Long?,
    val processDataMap: Map<String, Any>?,
)

class SessionGenerator {
    /** A new session id; the first session id and the index carry on from [currentSession]. */
    fun generateNewSession(currentSession: SessionDetails?): SessionDetails {
        val id = UUID.randomUUID().toString().replace("-", "")
        return SessionDetails(
            id,
            currentSession?.firstSessionId ?: id,
            currentSession?.sessionIndex?.plus(1) ?: 0,
            System.currentTimeMillis() * 1000,
        )
    }
}

class SessionDataSerializer(val sessionGenerator: SessionGenerator)
