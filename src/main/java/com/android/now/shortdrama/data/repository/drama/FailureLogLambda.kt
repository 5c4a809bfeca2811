/*
 * Builds a coroutine block that reports an I/O failure as an HTTP log entry, with the exception's
 * simple class name prefixed to its message.
 */
package com.android.now.shortdrama.data.repository.drama

import com.android.now.shortdrama.utils.AppLogUtils
import java.io.IOException
import kotlinx.coroutines.CoroutineScope

internal fun requestOnFailure(operationName: String, e: IOException): suspend CoroutineScope.() -> Unit = {
    AppLogUtils.reportHttpCalc(
        "$operationName onFailure",
        "[${e::class.java.simpleName}]${e.message}", "-1"
    )
}
