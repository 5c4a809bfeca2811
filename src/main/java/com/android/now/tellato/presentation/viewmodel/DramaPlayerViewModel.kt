/*
 * DramaPlayerViewModel refers to the shortdrama view model of the same name.
 */
package com.android.now.tellato.presentation.viewmodel

typealias DramaPlayerViewModel = com.android.now.shortdrama.presentation.viewmodel.DramaPlayerViewModel
