/*
 * The shortdrama HomeUiState, whose secondCategories field HomeConfigCoroutine fills.
 */
package com.android.now.tellato.presentation.viewmodel

typealias HomeUiState = com.android.now.shortdrama.presentation.viewmodel.HomeUiState
