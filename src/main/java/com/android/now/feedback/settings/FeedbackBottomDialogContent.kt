/*
 * Wraps the options, feedback data and extra content as a single composable function value with a
 * b_2 receiver. Invoking it hands these, together with the dismiss action, to FeedbackForm.
 */
package com.android.now.feedback.settings

import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

internal class FeedbackBottomDialogContent(
    val options: List<Pair<String, Int>>,
    val feedback: SubmitFeedback,
    val content: @Composable b_2.() -> Unit,
) : @Composable b_2.(
        coroutineScope: CoroutineScope,
        dismissAction: () -> Unit,
    ) -> Unit {

    @Composable
    override fun invoke(
        scope: b_2,
        coroutineScope: CoroutineScope,
        dismissAction: () -> Unit,
    ) = FeedbackForm(scope, options, feedback, content, dismissAction)
}
