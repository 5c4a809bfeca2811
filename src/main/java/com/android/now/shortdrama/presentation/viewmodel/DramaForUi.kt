/*
 * Names the model DramaRecord as the drama item the UI shows.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias DramaForUi = com.android.now.shortdrama.data.model.DramaRecord
