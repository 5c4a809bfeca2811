/*
 * Handles a failed consent info update by resuming the waiting coroutine with status 0 (unknown),
 * so a failed request does not mark consent as required.
 */
package com.synerix.android.basead3.ump

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UnlockEpisodeContinuation(
    val continuation: CancellableContinuation<Int>
) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        runCatching { continuation.resume(0) }
    }
}
