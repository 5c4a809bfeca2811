/*
 * Brings the tellato package's TXPlayerControls into this package under the same name.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias TXPlayerControls = com.android.now.tellato.ui.screens.drama.TXPlayerControls
