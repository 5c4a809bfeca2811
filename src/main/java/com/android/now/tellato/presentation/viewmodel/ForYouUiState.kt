/*
 * ForYouUiState aliases the shortdrama ForYouUiState type under the same name.
 */
package com.android.now.tellato.presentation.viewmodel

typealias ForYouUiState = com.android.now.shortdrama.presentation.viewmodel.ForYouUiState
