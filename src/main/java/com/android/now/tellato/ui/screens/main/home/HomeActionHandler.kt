/*
 * Lets this package use the shortdrama home package's HomeActionHandler type under the same name.
 */
package com.android.now.tellato.ui.screens.main.home

typealias HomeActionHandler = com.android.now.shortdrama.ui.screens.main.home.HomeActionHandler
