/*
 * Logs a failed operation through AppLogUtils. It adds onFailure to the operation name and records
 * the exception's class and message.
 */
package com.android.now.shortdrama.data.repository.reward

import com.android.now.shortdrama.utils.AppLogUtils
import app.reward.LogFormatter
import java.io.IOException

class OperationFailureLogger(
    private val operationName: String,
    private val e: IOException
) {
    fun log() {
        // With no response to read, the code field is a fixed -1.
        AppLogUtils.logApiResult(
            apiName = LogFormatter.join(operationName, " onFailure"),
            resp = LogFormatter.joinAll("[", e.javaClass.simpleName, "]", e.message),
            code = "-1"
        )
    }
}
