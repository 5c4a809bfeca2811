/*
 * Makes the tellato package's WelcomeCoinLambda usable here under the same name.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias WelcomeCoinLambda = com.android.now.tellato.presentation.viewmodel.WelcomeCoinLambda
