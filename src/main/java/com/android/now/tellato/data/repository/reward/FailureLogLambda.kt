/*
 * Logs a failed operation through AppLogUtils, labelling it "<operationName> onFailure" with the
 * exception's class name and message, and the fixed code "-1".
 */
package com.android.now.tellato.data.repository.reward

import com.android.now.tellato.utils.AppLogUtils
import app.reward.LogFormatter
import java.io.IOException

class FailureLogLambda(
    private val operationName: String,
    private val e: IOException
) {

    suspend operator fun invoke() {
        AppLogUtils.log(
            "$operationName onFailure",
            LogFormatter.join("[", e.javaClass.simpleName, "]", e.message),
            "-1"
        )
    }
}
