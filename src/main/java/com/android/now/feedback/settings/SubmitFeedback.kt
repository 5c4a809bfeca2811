/*
 * An immutable bundle of feedback form values, with extra fields defaulting to empty, plus the URL
 * and client used to submit them.
 */
package com.android.now.feedback.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient as RewardRepositoryImpl

data class SubmitFeedback(
    val submitUrl: String,
    val typeEntry: String,
    val emailEntry: String,
    val contentEntry: String,
    val extrasInfo: Map<String, String> = emptyMap(),
    val feedbackBuilder: FeedbackBuilder,
    val okHttpClient: RewardRepositoryImpl,
) {
    /**
     * Posts one feedback: its type key, its text followed by the app and device details, the
     * email and the extra fields; dismissAction runs on the main thread once the post returns.
     */
    suspend operator fun invoke(type: String, content: String, email: String, dismissAction: () -> Unit = {}) {
        val entries = LinkedHashMap<String, String>()
        entries[typeEntry] = type
        entries[contentEntry] = content + "\n\n" + feedbackBuilder.build()
        entries[emailEntry] = email
        entries.putAll(extrasInfo)
        withContext(Dispatchers.IO, SubmitFeedbackCoroutine(this, entries, dismissAction))
    }
}
