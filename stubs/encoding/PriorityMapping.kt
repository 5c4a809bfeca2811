/* Stand-in for the priority numbering of Firebase's transport runtime (no registry serves it), as an
 * unreached kind of app/core/TaggedHolder (23) keys its jobs. */
package encoding

import transport.Priority

object PriorityMapping {
    @JvmStatic
    fun toInt(priority: Priority): Int = priority.ordinal
}
