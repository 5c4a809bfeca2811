/*
 * SystemParametersUseCase names the same type as AdConfigUseCase, not a separate one.
 */
package com.android.now.tellato.domain.usecase

typealias SystemParametersUseCase = com.android.now.shortdrama.domain.usecase.AdConfigUseCase
