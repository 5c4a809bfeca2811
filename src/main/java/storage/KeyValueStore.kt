package storage

import android.content.Context
import app.AppContext

/** The app's plain string settings, in its default SharedPreferences; a missing key reads "". */
object KeyValueStore {
    private val prefs by lazy {
        val context = AppContext.get()
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    fun getString(key: String): String = prefs.getString(key, null) ?: ""
}
