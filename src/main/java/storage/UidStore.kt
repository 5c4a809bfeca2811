package storage

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson

/**
 * What the uid module reads to build its device report: the context, the Gson that writes the
 * report, the app's own user id, and other apps' first-install times.
 */
class UidStore(context: Context, gson: Gson, appClientUserId: String) {
    @JvmField val primary: Any? = context
    @JvmField val secondary: Any? = gson
    @JvmField val tertiary: Any? = appClientUserId

    /** The package's first-install time in epoch ms, or null when it is not installed. */
    fun getFirstInstallTime(packageName: String): Long? = try {
        (primary as Context).packageManager.getPackageInfo(packageName, 0).firstInstallTime
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
