/* Stand-ins for the transport context of Firebase's transport runtime (no registry serves it): the
 * backend, priority and extras an unreached kind of app/core/TaggedHolder (23) schedules uploads for. */
package transport

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

class TransportContext(val backendName: String, val priority: Priority, val extras: ByteArray?)
