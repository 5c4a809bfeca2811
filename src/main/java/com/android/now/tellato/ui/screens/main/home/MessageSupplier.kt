/*
 * Lets this package use the shortdrama home package's MessageSupplier type under the same name.
 */
package com.android.now.tellato.ui.screens.main.home

typealias MessageSupplier = com.android.now.shortdrama.ui.screens.main.home.MessageSupplier
