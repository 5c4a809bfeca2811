/* The one shared component AppServices' provider hands out. */
package component

class SharedComponent {
    companion object {
        private val instance = SharedComponent()

        @JvmStatic
        fun getInstance(): SharedComponent = instance
    }
}
