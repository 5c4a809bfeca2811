/*
 * Exposes the tellato package's HomeDialogType under the home package here.
 */
package com.android.now.shortdrama.ui.screens.main.home

typealias HomeDialogType = com.android.now.tellato.ui.screens.main.home.HomeDialogType
