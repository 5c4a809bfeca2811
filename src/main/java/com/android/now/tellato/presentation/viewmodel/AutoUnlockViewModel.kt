/*
 * AutoUnlockViewModel refers to the shortdrama view model of the same name.
 */
package com.android.now.tellato.presentation.viewmodel

typealias AutoUnlockViewModel = com.android.now.shortdrama.presentation.viewmodel.AutoUnlockViewModel
