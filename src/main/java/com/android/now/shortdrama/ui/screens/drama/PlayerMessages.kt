/*
 * Brings the tellato package's PlayerMessages into this package under the same name.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias PlayerMessages = com.android.now.tellato.ui.screens.drama.PlayerMessages
