/*
 * Lets this package call the shortdrama home package's DialogRequest type HomeDialogState.
 */
package com.android.now.tellato.ui.screens.main.home

typealias HomeDialogState = com.android.now.shortdrama.ui.screens.main.home.DialogRequest
