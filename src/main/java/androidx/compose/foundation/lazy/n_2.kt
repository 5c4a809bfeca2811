package androidx.compose.foundation.lazy

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Property reference whose get branches on b. Values 0 to 3 all read the receiver as State, and any
 * other value returns the receiver's simple class name.
 */
class n_2(
    flags: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    @JvmField val b: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        when (this.b) {
            0 -> return (receiver as State<*>).value
            1 -> return (receiver as State<*>).value
            2 -> return (receiver as State<*>).value
            3 -> return (receiver as State<*>).value
            else -> return receiver.javaClass.simpleName
        }
    }
}
