/* Transport runtime stand-in (the priority mapping: a stored number to its priority); see i1/l_2.kt. */
package he

import transport.Priority

object a_2 {
    @JvmStatic fun b(value: Int): Priority = Priority.values()[value]
}
