/*
 * Returns the private "ump_local_setting" preferences from the application context on each call;
 * the framework caches the instance per name, so repeat calls are cheap.
 */
package com.synerix.android.basead3.ump

import android.content.Context
import android.content.SharedPreferences
import com.synerix.android.appcontext.AppContextHolder

/**
 * UMP 本地设置的 SharedPreferences 取值 lambda。
 */
object UmpPrefsLambda : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return AppContextHolder.appContext.getSharedPreferences("ump_local_setting", Context.MODE_PRIVATE)
    }
}
