/*
 * Lets this package use the shortdrama drama package's PlayFragment type under the same name.
 */
package com.android.now.tellato.ui.screens.drama

typealias PlayFragment = com.android.now.shortdrama.ui.screens.drama.PlayFragment
