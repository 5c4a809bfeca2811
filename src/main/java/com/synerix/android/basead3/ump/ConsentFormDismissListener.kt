/*
 * Handles the consent form being closed. It clears the manager's showing flag synchronously, then
 * runs postConsent in a new main-thread coroutine, whatever formError holds.
 */
package com.synerix.android.basead3.ump

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 用户关闭 Consent Form 后的回调处理。
 * 重置 [UmpConsentManager.showing] 标记，并在协程中调用 [UmpConsentManager.postConsent]。
 */
class ConsentFormDismissListener(
    val manager: UmpConsentManager
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        manager.showing = false
        MainScope().launch {
            manager.postConsent()
        }
    }
}
