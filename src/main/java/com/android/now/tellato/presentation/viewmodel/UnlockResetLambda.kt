package com.android.now.tellato.presentation.viewmodel

internal class UnlockResetLambda(private val unlockCallBack: UnlockCallBack) {
    suspend operator fun invoke() {
        // Same order as UnlockCompleteLambda: pager check first, then result 17409.
        unlockCallBack.pagerModeChecker()
        unlockCallBack.onUnlockResult(17409)
    }
}
