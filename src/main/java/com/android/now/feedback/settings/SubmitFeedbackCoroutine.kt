/*
 * A suspending block that sends the prepared entry map to the feedback URL through FeedbackSender,
 * then runs the dismiss callback.
 */
package com.android.now.feedback.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sender.FeedbackSender

internal class SubmitFeedbackCoroutine(
    private val feedback: SubmitFeedback,
    private val newEntryMap: Map<String, String>,
    private val dismissAction: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FeedbackSender(feedback.okHttpClient)
            .submit(
                feedback.submitUrl,
                newEntryMap,
            )

        // This runs on the main dispatcher and only after submit returns; if submit throws,
        // dismissAction is never called.
        withContext(Dispatchers.Main, DismissActionCoroutine(dismissAction))
    }
}
