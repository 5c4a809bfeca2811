package com.android.now.tellato.presentation.viewmodel

import com.android.now.shortdrama.presentation.viewmodel.UnlockCallback as UnlockCallBack

internal class UnlockCompleteLambda(private val unlockCallBack: UnlockCallBack) {
    suspend operator fun invoke() {
        // onStop (the loading's dismissal) runs before the result 17409 is reported.
        unlockCallBack.onStop()
        unlockCallBack.onPageChanged(17409)
    }
}
