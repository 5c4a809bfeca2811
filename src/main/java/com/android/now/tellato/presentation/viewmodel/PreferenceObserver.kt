/*
 * Exposes the shortdrama package's PreferenceObserver type here under the same name.
 */
package com.android.now.tellato.presentation.viewmodel

typealias PreferenceObserver = com.android.now.shortdrama.presentation.viewmodel.PreferenceObserver
