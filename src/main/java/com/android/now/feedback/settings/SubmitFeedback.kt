/*
 * An immutable bundle of feedback form values, with extra fields defaulting to empty, plus the URL
 * and client used to submit them.
 */
package com.android.now.feedback.settings

import network.RewardRepositoryImpl

internal data class SubmitFeedback(
    val submitUrl: String,
    val typeEntry: String,
    val emailEntry: String,
    val contentEntry: String,
    val extrasInfo: Map<String, String> = emptyMap(),
    val feedbackBuilder: FeedbackBuilder,
    val okHttpClient: RewardRepositoryImpl,
)
