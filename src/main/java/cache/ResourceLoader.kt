/* A loader registered for one config; it keeps the listeners that hear its results. */
package cache

import android.content.Context
import config.LoaderConfig
import loading.LoadListener

class ResourceLoader(val context: Context?, val config: LoaderConfig) {
    val listeners = ArrayList<LoadListener?>()

    fun addListener(listener: LoadListener?) {
        listeners.add(listener)
    }
}
