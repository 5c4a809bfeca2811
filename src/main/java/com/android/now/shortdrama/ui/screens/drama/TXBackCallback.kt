/*
 * Lets callers refer to the player's DramaBackPressedCallback as TXBackCallback too.
 */
package com.android.now.shortdrama.ui.screens.drama

typealias TXBackCallback = DramaBackPressedCallback
