package app

import android.content.Context
import com.android.now.appcontext.AppContextHolder

/** The application context, as the code reads it: AppContext.get(). */
object AppContext {
    fun get(): Context = AppContextHolder.appContext
}
