/*
 * Prepares the application for the ad library before its SDK starts: the library's context holder
 * gets the application context and starts tracking the current activity.
 */
package imagedecoder

import android.app.Application
import com.synerix.android.appcontext.AppContextHolder

object ImageDecoderRegistry {
    private var installed = false

    fun install(application: Application) {
        if (installed) return
        installed = true
        AppContextHolder.create(application)
    }
}
