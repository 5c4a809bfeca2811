/*
 * Saves the group count as the recommendation index for the given type through app preferences,
 * returning nothing.
 */
package com.android.now.tellato.data

import com.android.now.tellato.data.local.preferences.AppPreferences

internal class PreferenceSaveLambda(
    private val type: Int,
    private val groupCount: Int
) {

    suspend fun run() {

        AppPreferences.instance.saveRecommendIndex(
            type,
            groupCount
        )

    }

}
