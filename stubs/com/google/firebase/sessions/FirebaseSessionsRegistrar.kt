/* Stand-in for Firebase Sessions' component registrar (no registry serves it): its two component
 * factories, which only unreached kinds of com/android/now/tellato/utils/SwitchDispatcher run; also
 * the session event (k0_2, its type in a) and the event transformer's source (l_2) there. They build
 * nothing and keep what they are given. */
package com.google.firebase.sessions

class FirebaseSessionsRegistrar {
    companion object {
        @JvmStatic fun a(container: d4.k_2): Any? = null
        @JvmStatic fun b(container: d4.k_2): Any? = null
    }
}

class k0_2(@JvmField val a: Enum<*>)

class l_2
