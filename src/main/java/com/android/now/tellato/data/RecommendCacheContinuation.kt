/*
 * Hands an already cached recommendation result to the shared holder's picker, without fetching
 * again.
 */
package com.android.now.tellato.data

import app.paging.RecommendResult

internal class RecommendCacheContinuation(

    private val cachedResult: RecommendResult

) {

    suspend fun run() {

        PreferenceDataHolder.pickRecommend(
            cachedResult
        )

    }

}
