package app.common

import android.content.Context

/** The application context under the name the reward models read it by. */
object AppContextHolder {
    val context: Context get() = com.android.now.appcontext.AppContextHolder.appContext
}
