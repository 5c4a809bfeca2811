package com.android.now.shortdrama.data.repository.network

import android.content.Context
import com.android.now.appcontext.AppContextHolder

/** The application context for the network layer. */
object ContextHelper {
    val ctx: Context get() = AppContextHolder.appContext
}
