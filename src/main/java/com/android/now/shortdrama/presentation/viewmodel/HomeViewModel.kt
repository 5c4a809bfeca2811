/*
 * Gives the tellato HomeViewModel a name in this viewmodel package.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias HomeViewModel = com.android.now.tellato.presentation.viewmodel.HomeViewModel
