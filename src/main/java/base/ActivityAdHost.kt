package base

import androidx.fragment.app.FragmentActivity

/**
 * Base of the app's activities that may host a full-screen ad. Ad code that waits on the activity
 * registers a listener here and is told when the activity is destroyed.
 */
open class ActivityAdHost : FragmentActivity() {
    val destroyListeners = mutableSetOf<() -> Unit>()

    override fun onDestroy() {
        destroyListeners.toList().forEach { it() }
        destroyListeners.clear()
        super.onDestroy()
    }
}
