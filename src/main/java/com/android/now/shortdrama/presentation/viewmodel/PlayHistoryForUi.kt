/*
 * Names the model DramaRecord as the play history item the UI shows.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias PlayHistoryForUi = com.android.now.shortdrama.data.model.DramaRecord
