/*
 * Fetches page 1 of recommendations, 30 items, for the given id map. On success it caches the
 * result under the key, logs the key and passes the data to the shared picker. On failure it only
 * logs the error.
 */
package com.android.now.tellato.data

import com.android.now.tellato.core.advert.CacheKeyLambda
import app.di.AppContextHolder2
import logging.AnalyticsHub
import com.android.now.tellato.data.PreferenceStore as PreferenceDataHolder

internal class RecommendFetchContinuation(

    private val shortIdMap: Map<String, List<String>>,
    private val cacheKey: String

) {

    suspend fun run() {

        AppContextHolder2.getDramaUseCase()
            .fetchRecommend(
                shortIdMap,
                1,
                30
            )
            .onSuccess { data ->

                PreferenceDataHolder.resultCache[cacheKey] = data

                AnalyticsHub.logger.run {
                    setTag("s_Recommend")

                    val logMessage = CacheKeyLambda(cacheKey, 7)
                    log(logMessage)
                }

                // Runs after the cache write, so the picked data is already stored under this key.
                PreferenceDataHolder.pickRecommend(data)

            }
            .onFailure { error ->

                AnalyticsHub.logger.run {
                    setTag("s_Recommend")

                    val logMessage = LogMessageProvider(15)
                    // No cache entry is written and nothing is picked, so the holder keeps its
                    // earlier state.
                    logError(error, logMessage)
                }

            }

    }

}
