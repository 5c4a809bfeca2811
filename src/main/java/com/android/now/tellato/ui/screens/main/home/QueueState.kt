/*
 * Lets this package use the shortdrama home package's QueueState type under the same name.
 */
package com.android.now.tellato.ui.screens.main.home

typealias QueueState = com.android.now.shortdrama.ui.screens.main.home.QueueState
