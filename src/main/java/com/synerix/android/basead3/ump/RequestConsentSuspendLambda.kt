/*
 * Wraps the callback-based consent info update as a suspend call that returns the consent status.
 */
package com.synerix.android.basead3.ump

import android.app.Activity
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 协程风格的 UMP 同意信息请求。
 *
 * 通过 requestConsentInfoUpdate 拉取最新同意信息，并在结果非 0 时
 * 设置 [UmpConsentManager.consentRequired]，最后返回该结果。
 */
internal suspend fun UmpConsentManager.requestConsent(activity: Activity): Int {
    // Resumes with the status from ConsentInfoSuccessListener; the failure callback goes to
    // UnlockEpisodeContinuation.
    val consentValue = suspendCancellableCoroutine<Int> { continuation ->
        val params = consentParams()
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            params,
            ConsentInfoSuccessListener(continuation, this),
            UnlockEpisodeContinuation(continuation)
        )
    }
    // Any non-zero status, including 1 or 3, marks consent as required.
    consentRequired = consentValue != 0
    return consentValue
}
