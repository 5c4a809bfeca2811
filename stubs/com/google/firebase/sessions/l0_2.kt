/* Stand-in for an obfuscated helper of Firebase Sessions (no registry serves it): the application
 * info built from the app handle, which here is the handle itself, and the session event encoder (b:
 * an event as JSON text). Only unreached kinds of app/core2/TaggedHolder and SwitchDispatcher call it. */
package com.google.firebase.sessions

object l0_2 {
    @JvmStatic
    fun a(app: sf.h): Any = app

    object b {
        @JvmStatic fun d(event: Any?): String = com.google.gson.Gson().toJson(event)
    }
}
