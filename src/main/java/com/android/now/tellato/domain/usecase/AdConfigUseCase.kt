/*
 * The shortdrama AdConfigUseCase, which is also reachable here as SystemParametersUseCase.
 */
package com.android.now.tellato.domain.usecase

typealias AdConfigUseCase = com.android.now.shortdrama.domain.usecase.AdConfigUseCase
