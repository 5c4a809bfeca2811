package com.android.now.tellato.presentation.viewmodel

import com.android.now.shortdrama.presentation.viewmodel.UnlockCallback as UnlockCallBack

internal class UnlockResetLambda(private val unlockCallBack: UnlockCallBack) {
    suspend operator fun invoke() {
        // Same order as UnlockCompleteLambda: onStop first, then result 17409.
        unlockCallBack.onStop()
        unlockCallBack.onPageChanged(17409)
    }
}
