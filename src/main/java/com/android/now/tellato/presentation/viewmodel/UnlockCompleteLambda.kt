package com.android.now.tellato.presentation.viewmodel

internal class UnlockCompleteLambda(private val unlockCallBack: UnlockCallBack) {
    suspend operator fun invoke() {
        // pagerModeChecker runs before the result 17409 is reported.
        unlockCallBack.pagerModeChecker()
        unlockCallBack.onUnlockResult(17409)
    }
}
