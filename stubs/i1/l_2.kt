/* Stand-ins for the transport context builder of Firebase's transport runtime (obfuscated; no
 * registry serves it), with xd/j_2.kt (its factory) and he/a_2.kt (the priority mapping): only the
 * unreached event-store kind of com/android/now/tellato/utils/SwitchDispatcher builds with them. The
 * builder makes the transport/TransportContext stand-in. */
package i1

import transport.Priority
import transport.TransportContext

class l_2 {
    @JvmField var a: String? = null
    @JvmField var f: Priority? = null
    @JvmField var d: ByteArray? = null

    fun Q(backendName: String?) { a = backendName }

    fun p(): TransportContext = TransportContext(a!!, f!!, d)
}
