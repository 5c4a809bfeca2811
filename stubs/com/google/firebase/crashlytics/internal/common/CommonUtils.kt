/* Stand-in for two helpers of Firebase Crashlytics' CommonUtils (no registry serves Crashlytics):
 * a stream read to text, and a quiet close. */
package com.google.firebase.crashlytics.internal.common

import android.util.Log
import java.io.Closeable
import java.io.InputStream

object CommonUtils {
    @JvmStatic
    fun streamToString(stream: InputStream): String = stream.bufferedReader().readText()

    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
