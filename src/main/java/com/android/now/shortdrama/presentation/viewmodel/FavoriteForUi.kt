/*
 * Names the model DramaRecord as the favourite item the UI shows.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias FavoriteForUi = com.android.now.shortdrama.data.model.DramaRecord
