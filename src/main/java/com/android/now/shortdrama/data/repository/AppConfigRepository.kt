package com.android.now.shortdrama.data.repository

import com.android.now.tellato.data.PreferenceDataHolder

/** The app's feature switches as the home lists read them. */
object AppConfigRepository {
    /** Whether this user's test group gets the anime list. */
    val animeEnabled get() = PreferenceDataHolder.adEnabled
}
