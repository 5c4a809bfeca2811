/* Stand-in for an obfuscated helper of Firebase Sessions (no registry serves it): the application
 * info built from the app handle, which here is the handle itself. Only an unreached kind of
 * app/core2/TaggedHolder calls it. */
package com.google.firebase.sessions

object l0_2 {
    @JvmStatic
    fun a(app: sf.h): Any = app
}
