/*
 * Runs when a consent info update succeeds. It reads the status through fetchConsentStatus(false),
 * resets the stored consent_status to 0 unless the status is 1 or 3, and then resumes the waiting
 * coroutine.
 */
package com.synerix.android.basead3.ump

import androidx.core.content.edit
import com.google.android.ump.ConsentInformation
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 拉取最新同意信息成功后的回调。
 * 状态不是 1 或 3 时把本地 consent_status 重置为 0，然后回送该状态。
 */
class ConsentInfoSuccessListener(
    val continuation: CancellableContinuation<Int>,
    val manager: UmpConsentManager
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        val consent = manager.fetchConsentStatus(false)
        if (consent != 1 &&
            consent != 3) {
            manager.umpLocalSP.edit { putInt("consent_status", 0) }
        }
        // Resumes only after the preference edit, so requestConsent's caller already sees the
        // updated in-memory value.
        continuation.resume(consent)
    }
}
