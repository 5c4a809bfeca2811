/*
 * Reads the stored recommendation index pair for the given type from app preferences and returns
 * it unchanged.
 */
package com.android.now.tellato.data

import com.android.now.tellato.data.local.preferences.AppPreferences

internal class RecommendIndexContinuation(private val type: Int) {

    suspend fun run(): Pair<Int, Int> {

        return AppPreferences.instance.readRecommendIndex(
            type
        )

    }

}
