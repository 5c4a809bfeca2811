package util

import android.os.Handler
import android.os.Looper

object MainThreadUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /** A handler on the main looper. */
    fun mainHandler(): Handler = handler
}
