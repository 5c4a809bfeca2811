/* Stand-in for Firebase Sessions' shared session repository (com.google.firebase:firebase-sessions),
 * which no registry here serves: it keeps the local session data and tells the registered
 * subscribers the id of a new session. */
package com.google.firebase.sessions

import java.util.concurrent.CopyOnWriteArrayList

enum class NotificationType { GENERAL, FALLBACK }

class SharedSessionRepositoryImpl {
    lateinit var localSessionData: SessionData

    /** Each subscriber receives the new session id and how it was found. */
    val subscribers = CopyOnWriteArrayList<(String, NotificationType) -> Unit>()

    fun notifySubscribers(sessionId: String, type: NotificationType) {
        for (subscriber in subscribers) subscriber(sessionId, type)
    }
}
