/* A component as the component registrar lists it: name, provided interfaces, dependencies, how and
 * when it is made, its factory and the events it publishes. */
package registry

class ComponentSpec(
    val name: String?,
    val interfaces: Any?,
    val dependencies: Any?,
    val instantiation: Int,
    val type: Int,
    val factory: Any?,
    val events: Any?,
)
