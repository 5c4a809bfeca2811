package com.android.now.tellato.application

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope for work that outlives any screen, such as reporting a failed request. */
object BackgroundScope : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineName("Background")) {
    val scope: CoroutineScope get() = this
}
