/*
 * Makes the tellato package's WelcomeDialogCallback usable here under the same name.
 */
package com.android.now.shortdrama.presentation.viewmodel

typealias WelcomeDialogCallback = com.android.now.tellato.presentation.viewmodel.WelcomeDialogCallback
