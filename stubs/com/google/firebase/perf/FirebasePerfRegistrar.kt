/* Stand-in for Firebase Performance's component registrar (no registry serves it): its component
 * factory, which only an unreached kind of com/android/now/tellato/utils/SwitchDispatcher runs. It
 * builds nothing. */
package com.google.firebase.perf

class FirebasePerfRegistrar {
    companion object {
        @JvmStatic fun a(container: d4.k_2): Any? = null
    }
}
