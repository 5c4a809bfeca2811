/*
 * Gives the tellato RewardsViewModel a name in this viewmodel package.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias RewardsViewModel = com.android.now.tellato.presentation.viewmodel.RewardsViewModel
